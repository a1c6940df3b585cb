/*
 * Models a survey as a tree of immutable values: the survey holds its questions, each question
 * holds its options, and each option holds its categories, alongside a success screen and an
 * optional explanation block. Every class carries @Keep, so code shrinking does not remove or
 * rename it or its fields.
 */
package de.lanrovo.survey.v2.api

import androidx.annotation.Keep

@Keep
data class SurveyApiModel(
    val id: String,
    val type: String,
    val questions: List<Question>,
    val successScreen: SuccessScreen,
    val explanation: ExplanationModel?
) {
    @Keep
    data class Question(
        val id: String,
        val title: String,
        val shortName: String,
        val description: String,
        val multipleAnswerAllowed: Boolean,
        val options: List<Option>
    ) {
        @Keep
        data class Option(
            val id: String,
            val title: String,
            val description: String?,
            val userInputAllowed: Boolean,
            val categories: List<Category>
        ) {
            @Keep
            data class Category(
                val id: String,
                val title: String,
                val description: String,
                val userInputAllowed: Boolean
            )
        }
    }

    @Keep
    data class SuccessScreen(
        val title: String,
        val description: String
    )

    /**
     * Nullable on the survey, so a survey can come without an explanation; inside it,
     * requestedEventId, subtitle and each item's icon may also be null.
     */
    @Keep
    data class ExplanationModel(
        val requestedEventId: String?,
        val title: String,
        val subtitle: String?,
        val items: List<Explanation>
    ) {
        @Keep
        data class Explanation(
            val title: String,
            val subtitle: String?,
            val icon: String?
        )
    }
}
