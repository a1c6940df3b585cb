/*
 * Holds a survey as a tree (survey, then questions, then options, then categories, plus a success
 * screen and an optional explanation screen) and flattens it into an Android Parcel by hand. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR.createFromParcel
 * reads them back in that same order. Lists go in as a count followed by each element, booleans as
 * 0 or 1 ints, and the optional explanation as a presence flag. Writer and reader must change
 * together: adding, dropping or reordering a field on one side only shifts every later read and
 * corrupts the rest of the parcel.
 */
package de.lanrovo.survey.v2.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.survey.v2.domain.SurveyParams
import de.lanrovo.survey.v2.domain.SurveyType

/**
 * Parcel layout: id, question count, each question, success screen, explanation flag, then the
 * explanation only when the flag is 1.
 */
data class Survey(
    val id: String,
    val questions: List<Question>,
    val successScreen: SuccessScreen,
    val explanation: ExplanationScreen?,
) : Parcelable {

    data class Question(
        val id: String,
        val title: String,
        val shortName: String,
        val description: String,
        val multipleAnswerAllowed: Boolean,
        val options: List<Option>,
    ) : Parcelable {

        /**
         * Options are written inline with their own writeToParcel rather than writeParcelable, so
         * no class name is stored. The reader must therefore call Option.CREATOR directly instead
         * of readParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(shortName)
            parcel.writeString(description)
            // Read back as readInt() != 0, so any nonzero value restores true.
            parcel.writeInt(if (multipleAnswerAllowed) 1 else 0)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }

        /**
         * Returns 0, the same as every describeContents in this file, because none of these types
         * declare special parcel contents.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                // The non-null string fields use !!, so a parcel holding a null string at one of
                // these positions throws NullPointerException instead of building a Question.
                return Question(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    shortName = parcel.readString()!!,
                    description = parcel.readString()!!,
                    multipleAnswerAllowed = parcel.readInt() != 0,
                    options = (0 until parcel.readInt()).map { Option.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

        data class Option(
            val id: String,
            val title: String,
            val description: String?,
            val userInputAllowed: Boolean,
            val categories: List<Category>,
        ) : Parcelable {

            /**
             * Option writes five fields, ending with its category count and then the categories
             * inline.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
                // Description is nullable; writeString accepts null and readString returns null,
                // so the reader has no !! here.
                parcel.writeString(description)
                parcel.writeInt(if (userInputAllowed) 1 else 0)
                parcel.writeInt(categories.size)
                categories.forEach { it.writeToParcel(parcel, flags) }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Option> {
                override fun createFromParcel(parcel: Parcel): Option {
                    return Option(
                        id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        description = parcel.readString(),
                        userInputAllowed = parcel.readInt() != 0,
                        categories = (0 until parcel.readInt()).map { Category.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<Option?> {
                    return arrayOfNulls(size)
                }
            }

            data class Category(
                val id: String,
                val title: String,
                val description: String,
                val userInputAllowed: Boolean,
            ) : Parcelable {

                /**
                 * Category holds no list, so it ends the nesting. It writes exactly four fields,
                 * in the order its CREATOR reads them.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(title)
                    parcel.writeString(description)
                    parcel.writeInt(if (userInputAllowed) 1 else 0)
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Category> {
                    override fun createFromParcel(parcel: Parcel): Category {
                        return Category(
                            id = parcel.readString()!!,
                            title = parcel.readString()!!,
                            description = parcel.readString()!!,
                            userInputAllowed = parcel.readInt() != 0,
                        )
                    }

                    /**
                     * Creator contract: an array of the requested size with every slot null.
                     */
                    override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * The success screen is always present and is written without a flag, straight after the last
     * question.
     */
    data class SuccessScreen(
        val title: String,
        val description: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SuccessScreen> {
            override fun createFromParcel(parcel: Parcel): SuccessScreen {
                return SuccessScreen(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SuccessScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ExplanationScreen(
        val title: Text,
        val subtitle: Text?,
        val explanations: List<SurveyParams.Explanation>,
        val requestedEventId: String?,
        val surveyType: SurveyType,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Unlike the hand-written nested types, these values go through writeParcelable, which
            // stores their class so readParcelable can rebuild them with the given class loader.
            parcel.writeParcelable(title, flags)
            // writeParcelable with a null subtitle writes a null marker, and readParcelable then
            // returns null, which the nullable field accepts.
            parcel.writeParcelable(subtitle, flags)
            parcel.writeInt(explanations.size)
            // Each Explanation is written separately after the count, so the reader loops over the
            // same count and reads each element with readParcelable.
            explanations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(requestedEventId)
            parcel.writeParcelable(surveyType, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ExplanationScreen> {
            override fun createFromParcel(parcel: Parcel): ExplanationScreen {
                // ExplanationScreen's class loader is passed so that Text, Explanation and
                // SurveyType can be loaded. Title, each explanation and surveyType use !!, so a
                // null read there throws.
                return ExplanationScreen(
                    title = parcel.readParcelable(ExplanationScreen::class.java.classLoader)!!,
                    subtitle = parcel.readParcelable(ExplanationScreen::class.java.classLoader),
                    explanations = (0 until parcel.readInt()).map {
                        parcel.readParcelable<SurveyParams.Explanation>(ExplanationScreen::class.java.classLoader)!!
                    },
                    requestedEventId = parcel.readString(),
                    surveyType = parcel.readParcelable(ExplanationScreen::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ExplanationScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the root in the layout described on the class. Questions come before the success
     * screen, which the reader depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        successScreen.writeToParcel(parcel, flags)
        // The nullable explanation is marked by a 0 or 1 int so the reader knows whether any
        // explanation fields follow.
        if (explanation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            explanation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Survey> {
        override fun createFromParcel(parcel: Parcel): Survey {
            return Survey(
                id = parcel.readString()!!,
                questions = (0 until parcel.readInt()).map { Question.CREATOR.createFromParcel(parcel) },
                successScreen = SuccessScreen.CREATOR.createFromParcel(parcel),
                explanation = if (parcel.readInt() != 0) {
                    ExplanationScreen.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }
}
