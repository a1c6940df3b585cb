/*
 * Moves through quiz screens in response to events. A loaded quiz or a submitted answer pushes a
 * question target built from the stored quiz. Removing a question pops the back stack, or jumps to
 * the root when only one entry is left. The quiz and its answers live in a Parcelable State that
 * onSaveState returns and onRestoreState replaces.
 */
package de.lanrovo.quiz.navigation

import android.os.Parcelable
import de.lanrovo.coreandroid.navigation.coordinator.Coordinator
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.quiz.QuizTarget
import de.lanrovo.quiz.domain.model.Quiz
import de.lanrovo.quiz.presentation.explainer.ExplainerEvent
import de.lanrovo.quiz.presentation.question.QuestionEvent
import kotlinx.parcelize.Parcelize

class QuizCoordinator(
    private val backStack: BackStack<QuizTarget>,
    private val jumpToRoot: () -> Unit,
) : Coordinator {
    private var state: State = State()

    override fun onEvent(event: Any) {
        when (event) {
            is ExplainerEvent.QuizLoaded -> {
                state = state.copy(
                    quiz = event.quiz,
                )
                // The quiz is stored before the push so that later answer events have a quiz to
                // update.
                backStack.push(QuizTarget.QuizQuestion(event.quiz))
            }
            is QuestionEvent.AnswerSubmitted -> {
                state = state.updateStateAnswers(event.answeredQuestion)
                // If no quiz was loaded, updateStateAnswers leaves quiz null and nothing is
                // pushed.
                state.quiz?.let {
                    backStack.push(QuizTarget.QuizQuestion(it))
                }
            }
            is QuestionEvent.QuestionRemoved -> {
                // With a single entry left, popping would empty the stack, so it leaves through
                // jumpToRoot. A null elements() list counts as not one and pops.
                if (backStack.state.elements()?.size == 1) {
                    jumpToRoot()
                } else {
                    state = state.updateStateRemovedAnswers(event.questionId)
                    backStack.pop()
                }
            }
            is QuestionEvent.CloseRequested -> jumpToRoot()
            is QuestionEvent.ExitRequested -> jumpToRoot()
        }
    }

    override fun onRestoreState(savedState: Parcelable) {
        // The cast throws ClassCastException if any other Parcelable is passed in.
        this.state = savedState as State
    }

    override fun onSaveState(): Parcelable = state

    override fun start() {}

    @Suppress("ParcelCreator")
    @Parcelize
    data class State(
        val quiz: Quiz? = null,
    ) : Parcelable {

        fun updateStateAnswers(answeredQuestion: Quiz.AnsweredQuestion): State {
            val answeredQuestionList =
                quiz?.answeredQuestion?.toMutableList() ?: mutableListOf()
            val answeredQuestionIndex =
                answeredQuestionList.indexOfFirst { it.questionId == answeredQuestion.questionId }
            // For example, answers [a, b] plus a new b replace index 1, while a new c is appended,
            // giving [a, b, c].
            if (answeredQuestionIndex != -1) answeredQuestionList[answeredQuestionIndex] = answeredQuestion
            else answeredQuestionList.add(answeredQuestion)
            return copy(
                quiz = quiz?.copy(
                    answeredQuestion = answeredQuestionList,
                ),
            )
        }

        fun updateStateRemovedAnswers(questionId: String): State {
            // emptyList is only kept when a quiz exists with null answers; a null quiz stays null
            // through copy.
            val answeredQuestionList = if (quiz != null && quiz.answeredQuestion != null) {
                quiz.answeredQuestion.toMutableList()
                    .apply { removeIf { it.questionId == questionId } }
            } else {
                emptyList()
            }

            return copy(
                quiz = quiz?.copy(
                    answeredQuestion = answeredQuestionList,
                ),
            )
        }
    }
}
