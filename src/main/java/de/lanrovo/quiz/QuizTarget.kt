/*
 * Parcelable quiz destinations: an explainer that needs no data, or a question carrying its Quiz
 * model.
 */
package de.lanrovo.quiz

import android.os.Parcelable
import de.lanrovo.quiz.domain.model.Quiz
import kotlinx.parcelize.Parcelize

sealed class QuizTarget : Parcelable {

    @Parcelize
    data object QuizExplainer : QuizTarget()

    @Parcelize
    data class QuizQuestion(val quiz: Quiz) : QuizTarget()

}
