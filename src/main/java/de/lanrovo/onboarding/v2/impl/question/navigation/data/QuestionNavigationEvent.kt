package de.lanrovo.onboarding.v2.impl.question.navigation.data

import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.UserAnswer

sealed class QuestionNavigationEvent {
    /** Back from the first question: the questions are left. */
    data object Exit : QuestionNavigationEvent()

    /** All questions are answered and the answers sent. */
    data class Next(val answers: List<UserAnswer>) : QuestionNavigationEvent()

    data class Push(val question: OnboardingQuestion) : QuestionNavigationEvent()

    data object Pop : QuestionNavigationEvent()
}
