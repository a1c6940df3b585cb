/*
 * Pairs one question id with the id of the answer chosen for it.
 */
package de.lanrovo.quiz.data

import androidx.annotation.Keep

@Keep
data class QuizBodyAnswersApiModel(
    val questionId: String,
    val answerId: String,
)
