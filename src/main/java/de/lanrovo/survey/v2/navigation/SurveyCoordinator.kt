/*
 * Drives the survey question flow on a back stack of survey targets. A survey request from the
 * landing screen stores the survey and event id, clears the answers, and shows the first question
 * screen. Each answered question stores the answer list it carries and pushes another question
 * screen built from the updated state. The same State is parcelled for save and restore, and its
 * survey() and answers() accessors throw until a survey request has filled them.
 */
package de.lanrovo.survey.v2.navigation

import android.os.Parcelable
import de.lanrovo.coreandroid.navigation.coordinator.Coordinator
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigationdeeplinks.DeepLink
import de.lanrovo.survey.v2.SurveyTarget
import de.lanrovo.survey.v2.domain.model.request.SurveyResult
import de.lanrovo.survey.v2.domain.model.response.Survey
import de.lanrovo.survey.v2.landing.LandingEvents
import de.lanrovo.survey.v2.question.QuestionEvents
import de.lanrovo.survey.v2.question.SurveyQuestionResult
import kotlinx.parcelize.Parcelize

class SurveyCoordinator(
    private val backStack: BackStack<SurveyTarget>,
    private val jumpToRoot: () -> Unit,
    private val onFlowComplete: (DeepLink) -> Unit
) : Coordinator {

    private var state: State = State()

    /**
     * Wraps the current survey and its answers into a screen payload. It throws
     * IllegalArgumentException while survey or answers is still null, so it is only valid after a
     * survey request.
     */
    private fun State.toSurveyQuestionResult(): SurveyQuestionResult {
        val survey = survey()
        return SurveyQuestionResult(
            survey = survey,
            surveyResult = SurveyResult(
                surveyId = survey.id,
                requestedEventId = requestedEventId,
                questions = answers(),
            )
        )
    }

    override fun start() {}

    override fun onEvent(event: Any) {
        when (event) {
            is LandingEvents.SurveyRequested -> {
                // Answers are reset to an empty list rather than null, so a new survey starts with
                // no answers and answers() does not throw.
                state = state.copy(
                    requestedEventId = event.requestedEventId,
                    survey = event.survey,
                    answers = emptyList(),
                )

                val target = SurveyTarget.SurveyQuestion(
                    state.toSurveyQuestionResult(),
                    successNotificationMessage = state.survey().successScreen
                )
                // replaceTop swaps out the current screen instead of stacking on it, so going back
                // never returns to the replaced entry.
                if (event.replaceTop) {
                    backStack.replaceTop(target)
                } else {
                    backStack.push(target)
                }
            }

            LandingEvents.CloseLanding -> jumpToRoot()

            is QuestionEvents.QuestionAnswered -> {
                // The event carries the whole answer list so far, so it replaces the stored
                // answers rather than being appended to them.
                state = state.copy(answers = event.surveyQuestionResult.surveyResult.questions)
                backStack.push(
                    SurveyTarget.SurveyQuestion(
                        state.toSurveyQuestionResult(),
                        successNotificationMessage = state.survey().successScreen
                    )
                )
            }

            // Leaving the first question closes the whole flow instead of popping it
            QuestionEvents.QuestionBack -> backStack.state.elements().let { current ->
                if (current != null && current.size == 1) {
                    // With exactly one entry, popping would leave an empty stack, so the flow is
                    // closed instead; a null element list falls through to pop.
                    jumpToRoot()
                } else {
                    backStack.pop()
                }
            }

            is QuestionEvents.NavigationRequested -> onFlowComplete(event.navigation)

            else -> {}
        }
    }

    override fun onSaveState(): Parcelable = state

    override fun onRestoreState(savedState: Parcelable) {
        // The cast expects the object returned by onSaveState; any other Parcelable type throws
        // ClassCastException.
        state = savedState as State
    }

    @Parcelize
    data class State(
        internal val requestedEventId: String? = null,
        private val survey: Survey? = null,
        private val answers: List<SurveyResult.Question>? = null,
    ) : Parcelable {
        /**
         * Both accessors turn a missing value into IllegalArgumentException instead of returning
         * null.
         */
        fun survey(): Survey = survey ?: throw IllegalArgumentException("survey are null")
        fun answers(): List<SurveyResult.Question> = answers ?: throw IllegalArgumentException("answers are null")
    }
}
