package de.lanrovo.quiz.presentation.explainer

import de.lanrovo.quiz.domain.model.Quiz

sealed class ExplainerEvent {
    /** The quiz is loaded; its first question follows. */
    data class QuizLoaded(val quiz: Quiz) : ExplainerEvent()
}
