/*
 * Parcelable sealed targets for the quiz modal: a quiz with a retake flag, or a retake.
 */
package de.lanrovo.quiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class QuizModalTarget : Parcelable {

    @Parcelize
    data class Quiz(val retakeQuiz: Boolean) : QuizModalTarget()

    @Parcelize
    data object QuizRetake : QuizModalTarget()

}
