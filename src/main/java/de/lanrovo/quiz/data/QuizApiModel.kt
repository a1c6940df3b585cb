/*
 * Gson-mapped data classes for a quiz's JSON form: an introductory explanation with symbol-marked
 * sections, a list of questions, each carrying its type and answers, and a closing message. Each
 * class is marked @Keep so code shrinking leaves intact the class and field names that Gson's
 * reflection depends on.
 */
package de.lanrovo.quiz.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuizApiModel(
    val id: String,
    val explanation: ExplanationApiModel,
    val questions: List<QuestionApiModel>,
    val completeMessage: CompleteMessageApiModel,
) {
    @Keep
    data class CompleteMessageApiModel(
        val title: String,
        val message: String,
    )

    @Keep
    data class ExplanationApiModel(
        val title: String,
        val description: String,
        val buttonText: String,
        val sections: List<SectionApiModel>,
    ) {
        @Keep
        data class SectionApiModel(
            val title: String,
            val description: String,
            val symbol: SymbolApiModel,
        ) {
            @Keep
            enum class SymbolApiModel {
                @SerializedName("bulletGray")
                BULLET_GRAY,

                @SerializedName("checkMark")
                CHECKMARK,
            }
        }
    }

    @Keep
    data class QuestionApiModel(
        val id: String,
        val description: String,
        val showsBackButton: Boolean,
        val type: QuestionApiType,
        val answers: List<AnswerApiModel>,
    ) {
        /**
         * isCorrect is nullable, so an answer may arrive without any correctness flag.
         */
        @Keep
        data class AnswerApiModel(
            val id: String,
            val description: String,
            val isCorrect: Boolean?,
        )

        @Keep
        enum class QuestionApiType {
            @SerializedName("experience")
            EXPERIENCE,

            @SerializedName("knowledge")
            KNOWLEDGE,
        }
    }
}
