/*
 * Groups instrument id, optional product context and quiz id with the chosen answer pairs.
 */
package de.lanrovo.quiz.data

import androidx.annotation.Keep

@Keep
data class QuizBodyApiModel(
    val instrumentId: String,
    val productContext: String?,
    val quizId: String,
    val answers: List<QuizBodyAnswersApiModel>,
)
