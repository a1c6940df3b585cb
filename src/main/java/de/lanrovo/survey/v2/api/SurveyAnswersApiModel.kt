/*
 * Immutable nested data classes describe one survey's answers: the survey id, an optional event
 * id, and one answer per question, each with optional text and category.
 */
package de.lanrovo.survey.v2.api

import androidx.annotation.Keep

@Keep
data class SurveyAnswersApiModel(
    val surveyId: String,
    val requestedEventId: String?,
    val questions: List<Question>
) {
    @Keep
    data class Question(
        val id: String, val answer: Answer
    ) {
        /**
         * Each answer keeps its own nullable userInput and Category, so an answer can carry text,
         * a category, both, or neither.
         */
        @Keep
        data class Answer(
            val id: String, val userInput: String?, val category: Category?
        ) {
            @Keep
            data class Category(
                val id: String, val userInput: String?
            )
        }
    }
}
