/*
 * Runs the question flow as two stacks. Questions still to come sit in the controller state's
 * stack, answered ones move into the answered deque, and back moves them the other way. Each step
 * emits one Consumable event: Push, Pop, Exit or Next.
 */
package de.lanrovo.onboarding.v2.impl.question.navigation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.onboarding.v2.impl.api.question.model.RegistrationQuestionResultApiModel
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.UserAnswer
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionFlowControllerState
import de.lanrovo.onboarding.v2.impl.question.navigation.data.QuestionNavigationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

interface QuestionFlowInput {
    fun onQuestionAnswered(answer: UserAnswer)
    fun onBackClicked()
}

interface QuestionFlowOutput {
    val navigationEvent: Observable<Consumable<QuestionNavigationEvent>>
}

/**
 * Walks the questions in order. The controller state (kept with the flow's node) holds the
 * questions still to come, the current one on top, and the answers given; after the last answer
 * all answers are sent.
 */
class QuestionFlowViewModel @Inject constructor(
    private val controllerState: QuestionFlowControllerState,
    private val onboardingApi: OnboardingApi,
) : BaseViewModel(), QuestionFlowInput, QuestionFlowOutput {

    val input: QuestionFlowInput = this
    val output: QuestionFlowOutput = this

    private val events = PublishSubject.create<Consumable<QuestionNavigationEvent>>()
    private val answered = ArrayDeque<OnboardingQuestion>()

    /**
     * A cast, not a copy, so answers are written into the controller state's own map.
     */
    @Suppress("UNCHECKED_CAST")
    private val answers: MutableMap<String, UserAnswer> = controllerState.answersMap as MutableMap<String, UserAnswer>

    override val navigationEvent: Observable<Consumable<QuestionNavigationEvent>> = events

    override fun onQuestionAnswered(answer: UserAnswer) {
        val current = controllerState.questionsStack.peek() ?: return
        // Drops an answer for a question that is no longer on top, for example a second tap on a
        // screen already left.
        if (current.id != answer.questionId) return
        answers[answer.questionId] = answer
        answered.addLast(controllerState.questionsStack.pop()!!)
        val next = controllerState.questionsStack.peek()
        if (next != null) {
            events.onNext(Consumable(QuestionNavigationEvent.Push(next)))
        } else {
            // Answers are taken in the order their questions were answered; an answered question
            // without an entry in answers is skipped.
            val all = answered.mapNotNull { answers[it.id] }
            // On error, the last question goes back on the stack, so it is current again and
            // answering it once more repeats the send. Next is emitted only after the send
            // completes.
            onboardingApi.sendQuestionAnswers(all.map { RegistrationQuestionResultApiModel(it.questionId, it.answerId) })
                .doOnError { answered.removeLastOrNull()?.let { controllerState.questionsStack.push(it) } }
                .observe { events.onNext(Consumable(QuestionNavigationEvent.Next(all))) }
        }
    }

    override fun onBackClicked() {
        // Example: with A and B answered and C on top, back removes B's answer, puts B back above
        // C and emits Pop. With nothing answered, it emits Exit.
        val previous = answered.removeLastOrNull()
        if (previous == null) {
            events.onNext(Consumable(QuestionNavigationEvent.Exit))
        } else {
            answers.remove(previous.id)
            controllerState.questionsStack.push(previous)
            events.onNext(Consumable(QuestionNavigationEvent.Pop))
        }
    }
}
