/*
 * Flattens a survey's answers into an Android Parcel and rebuilds them from it. Each nested type
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order.
 * SurveyResult writes its two ids and the question count, then passes the same parcel to each
 * Question. Each Question writes its id and hands off to its Answer, which may in turn hand off to
 * a Category. No sizes or markers are written except the count and the category flag, so every
 * write/read pair must stay in step.
 */
package de.lanrovo.survey.v2.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class SurveyResult(
    val surveyId: String,
    val requestedEventId: String?,
    val questions: List<Question>
) : Parcelable {
    data class Question(
        val id: String,
        val answer: Answer
    ) : Parcelable {
        data class Answer(
            val id: String,
            val userInput: String? = null,
            val category: Category? = null
        ) : Parcelable {
            data class Category(
                val id: String,
                val userInput: String?
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Category> {
                    /**
                     * The id is read with !!, so a null in that slot throws a NullPointerException
                     * instead of producing a Category.
                     */
                    override fun createFromParcel(parcel: Parcel) = Category(
                        parcel.readString()!!,
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Category?>(size)
                }

                override fun describeContents() = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(userInput)
                }
            }

            companion object CREATOR : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel) = Answer(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt().let {
                        // The writer only uses 0 or 1, but any nonzero flag is taken to mean that
                        // a Category's two strings follow.
                        when (it) {
                            0 -> null
                            else -> Category.createFromParcel(parcel)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<Answer?>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(userInput)
                // Presence flag comes before the category's own data
                if (category == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    category.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Question> {
            /**
             * The Answer is read in place from the same parcel, right after the id, because
             * Question.writeToParcel writes it the same way.
             */
            override fun createFromParcel(parcel: Parcel) = Question(
                parcel.readString()!!,
                Answer.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Question?>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            answer.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SurveyResult> {
        override fun createFromParcel(parcel: Parcel) = SurveyResult(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let { size ->
                MutableList(size) {
                    Question.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SurveyResult?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyId)
        parcel.writeString(requestedEventId)
        // The size has to come before the questions, since nothing else marks where the list ends.
        parcel.writeInt(questions.size)

        questions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
