/*
 * Holds two quizzes, default and cfd, either of which may be null.
 */
package de.lanrovo.quiz.data

import androidx.annotation.Keep

@Keep
data class QuizzesApiModel(
    val default: QuizApiModel?,
    val cfd: QuizApiModel?,
)
