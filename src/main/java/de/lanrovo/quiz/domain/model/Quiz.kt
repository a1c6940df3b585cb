/*
 * Defines the quiz domain model and its hand-written Android Parcel serialization. A Quiz holds an
 * explanation screen, the questions, a completion message and the answers given so far. Each
 * Parcelable type writes its fields in a fixed order in writeToParcel, and its CREATOR reads them
 * back in exactly that order, because a Parcel is read by position and not by key. Lists are
 * stored as a count followed by each element, nullable booleans as a presence flag followed by the
 * value, and enums by name. Any field added or reordered must change both the writer and the
 * matching reader.
 */
package de.lanrovo.quiz.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * answeredQuestion defaults to empty, so a quiz can be built before any answer exists and still
 * parcels as a zero count.
 */
data class Quiz(
    val id: String,
    val explanation: Explanation,
    val questions: List<Question>,
    val completeMessage: CompleteMessage,
    val answeredQuestion: List<AnsweredQuestion> = emptyList()
) : Parcelable {

    /**
     * Nested values are written through their own writeToParcel, not parcel.writeParcelable, so no
     * class name goes into the parcel. createFromParcel must therefore call each nested CREATOR
     * directly, in the order id, explanation, questions, complete message, answered questions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        explanation.writeToParcel(parcel, flags)
        // The count comes before the elements so the reader knows how many records follow. Two
        // questions write 2, then two Question records back to back.
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
        completeMessage.writeToParcel(parcel, flags)
        parcel.writeInt(answeredQuestion.size)
        for (answeredQuestion in this.answeredQuestion) {
            answeredQuestion.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of these types carry file descriptors; every nested type here does
     * the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            // readString returns a nullable String, and !! turns a null at this position into a
            // NullPointerException instead of a null id.
            val id = parcel.readString()!!
            val explanation = Explanation.CREATOR.createFromParcel(parcel)
            val questionCount = parcel.readInt()
            // The count read from the parcel sets the initial capacity of the ArrayList. A
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            val questions = ArrayList<Question>(questionCount)
            for (i in 0 until questionCount) {
                questions.add(Question.CREATOR.createFromParcel(parcel))
            }
            val completeMessage = CompleteMessage.CREATOR.createFromParcel(parcel)
            val answeredCount = parcel.readInt()
            val answeredQuestion = ArrayList<AnsweredQuestion>(answeredCount)
            for (i in 0 until answeredCount) {
                answeredQuestion.add(AnsweredQuestion.CREATOR.createFromParcel(parcel))
            }
            // The lists handed to the constructor are ArrayLists exposed as read-only List.
            return Quiz(id, explanation, questions, completeMessage, answeredQuestion)
        }

        override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Records one given answer by question and answer id, together with the question's Type.
     * isCorrect may be null when correctness is not known.
     */
    data class AnsweredQuestion(
        val questionId: String,
        val answerId: String,
        val isCorrect: Boolean?,
        val type: Question.Type
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(questionId)
            parcel.writeString(answerId)
            // Presence flag, followed by the value when present
            if (isCorrect == null) {
                // A null takes one int and a present value takes two, so true is written 1,1 and
                // false 1,0. The reader must consume the second int only when the first is
                // nonzero.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isCorrect) 1 else 0)
            }
            // Delegates to Type, which writes its constant name as a string.
            type.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnsweredQuestion> {
            override fun createFromParcel(parcel: Parcel): AnsweredQuestion {
                // Kotlin evaluates the arguments left to right, which matches the write order. For
                // a flag and value of 1,0 the third argument is false; for a lone 0 it is null,
                // and no second int is read.
                return AnsweredQuestion(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    Question.Type.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AnsweredQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as two strings in title, message order and read back in the same order.
     */
    data class CompleteMessage(
        val title: String,
        val message: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CompleteMessage> {
            override fun createFromParcel(parcel: Parcel): CompleteMessage {
                return CompleteMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CompleteMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Explanation(
        val title: String,
        val description: String,
        val buttonText: String,
        val sections: List<Section>
    ) : Parcelable {

        /**
         * Writes the three strings, then the section count, then each Section.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(buttonText)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Explanation> {
            override fun createFromParcel(parcel: Parcel): Explanation {
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                val buttonText = parcel.readString()!!
                // Mirrors the count written in writeToParcel. Zero sections yields an empty list
                // and reads no Section records.
                val sectionCount = parcel.readInt()
                val sections = ArrayList<Section>(sectionCount)
                for (i in 0 until sectionCount) {
                    sections.add(Section.CREATOR.createFromParcel(parcel))
                }
                return Explanation(title, description, buttonText, sections)
            }

            override fun newArray(size: Int): Array<Explanation?> {
                return arrayOfNulls(size)
            }
        }

        data class Section(
            val title: String,
            val description: String,
            val symbol: Symbol
        ) : Parcelable {

            /**
             * Symbol is stored by its constant name, not its ordinal, so reordering the constants
             * does not change what is read back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(description)
                parcel.writeString(symbol.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Symbol is not Parcelable itself; Section writes and reads it. Symbol.valueOf in the
             * CREATOR throws IllegalArgumentException for a name that matches no constant, so the
             * writer and the reader must share the same constant set.
             */
            enum class Symbol {
                BULLET_GRAY,
                CHECKMARK
            }

            companion object CREATOR : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    return Section(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Symbol.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * index is carried as a plain int, and showsBackButton is carried as an int flag.
     */
    data class Question(
        val id: String,
        val description: String,
        val showsBackButton: Boolean,
        val answers: List<Answer>,
        val type: Type,
        val index: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(description)
            // A boolean is stored as 0 or 1. The reader treats any nonzero int as true.
            parcel.writeInt(if (showsBackButton) 1 else 0)
            parcel.writeInt(answers.size)
            for (answer in answers) {
                answer.writeToParcel(parcel, flags)
            }
            // Type is written after the answers and before index, and createFromParcel reads it at
            // the same point.
            type.writeToParcel(parcel, flags)
            parcel.writeInt(index)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                val id = parcel.readString()!!
                val description = parcel.readString()!!
                val showsBackButton = parcel.readInt() != 0
                val answerCount = parcel.readInt()
                val answers = ArrayList<Answer>(answerCount)
                for (i in 0 until answerCount) {
                    answers.add(Answer.CREATOR.createFromParcel(parcel))
                }
                val type = Type.CREATOR.createFromParcel(parcel)
                val index = parcel.readInt()
                return Question(id, description, showsBackButton, answers, type, index)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Uses the same presence-flag encoding for isCorrect as AnsweredQuestion, so null, true
         * and false occupy one, two and two ints respectively.
         */
        data class Answer(
            val id: String,
            val description: String,
            val isCorrect: Boolean?
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(description)
                // Presence flag, followed by the value when present
                if (isCorrect == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isCorrect) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel): Answer {
                    // The arguments read id, description, then the flag, and read the value int
                    // only when the flag is nonzero.
                    return Answer(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Answer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Question and AnsweredQuestion both write this enum inline through this writeToParcel,
         * which stores only the constant name.
         */
        enum class Type : Parcelable {
            EXPERIENCE,
            KNOWLEDGE;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // valueOf throws IllegalArgumentException for an unknown name and the !!
                    // throws on a null string, so a mismatched parcel fails here rather than
                    // yielding a default Type.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
