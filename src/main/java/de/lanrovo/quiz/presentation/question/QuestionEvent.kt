package de.lanrovo.quiz.presentation.question

import de.lanrovo.quiz.domain.model.Quiz

sealed class QuestionEvent {
    data class AnswerSubmitted(val answeredQuestion: Quiz.AnsweredQuestion) : QuestionEvent()

    /** Back from a question: its answer is taken back. */
    data class QuestionRemoved(val questionId: String) : QuestionEvent()

    data object CloseRequested : QuestionEvent()

    data object ExitRequested : QuestionEvent()
}
