/*
 * Plain JUnit tests drive the onboarding view models through their inputs and read their outputs
 * with RxJava test observers. RecordingApi stands in for OnboardingApi: it stores each request
 * that goes through, fails the answers or the experience send while a flag is set, and never
 * answers the country request, so that request stays in flight. Tests flip the flags between calls
 * to show that a failed send is retried on the next answer or choice, and then check both the
 * navigation events and what reached the api.
 */
package de.lanrovo.onboarding

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.onboarding.v2.impl.api.question.model.RegistrationQuestionResultApiModel
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceArgs
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceViewModel
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestionAnswer
import de.lanrovo.onboarding.v2.impl.domain.question.model.UserAnswer
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevel.EXPERT
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevel.INTERMEDIATE
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevel.NOVICE
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevelSelection
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceType
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelViewModel.NavTarget
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelViewModelImpl
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionFlowControllerState
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionStack
import de.lanrovo.onboarding.v2.impl.question.navigation.QuestionFlowViewModel
import de.lanrovo.onboarding.v2.impl.question.navigation.data.QuestionNavigationEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class OnboardingFlowTest {

    /** Records what is sent; the answers and the experience fail while [failAnswers] and [failExperience] are set, the country is never answered. */
    private class RecordingApi : OnboardingApi {
        /**
         * Each entry is one successful send, stored as the list it carried.
         */
        val answers = mutableListOf<List<RegistrationQuestionResultApiModel>>()
        val experiences = mutableListOf<ExperienceLevelSelection>()
        val countries = mutableListOf<String>()
        var failExperience = false
        var failAnswers = false

        /**
         * The subject never emits, so the request stays open; doOnSubscribe records each code that
         * was sent.
         */
        override fun sendCountryOfResidence(registrationId: String, request: OnboardingApi.CountryOfResidenceRequest) =
            SingleSubject.create<OnboardingApi.CountryOfResidenceResponse>().doOnSubscribe { countries += request.countryCode }

        /**
         * The flag is read when sendQuestionAnswers is called, not when the Completable is
         * subscribed.
         */
        override fun sendQuestionAnswers(answers: List<RegistrationQuestionResultApiModel>): Completable =
            if (failAnswers) Completable.error(IOException()) else Completable.fromAction { this.answers += answers }

        override fun sendExperience(selection: ExperienceLevelSelection): Completable =
            if (failExperience) Completable.error(IOException()) else Completable.fromAction { experiences += selection }
    }

    /**
     * Each question has exactly one answer, with id "<id>-a", so UserAnswer(id, "<id>-a") always
     * picks a valid answer.
     */
    private fun question(id: String) = OnboardingQuestion(id, "title $id", null, listOf(OnboardingQuestionAnswer("$id-a", "yes")))

    @Test
    fun `questions are walked in order, back undoes an answer, the last answer sends them all`() {
        val api = RecordingApi()
        // q1 and q2 are queued, q1 is current, and no answers are stored yet.
        val state = QuestionFlowControllerState(QuestionStack(ArrayDeque(listOf(question("q1"), question("q2")))), "q1", mutableMapOf())
        val viewModel = QuestionFlowViewModel(state, api)
        val events = viewModel.output.navigationEvent.test()

        // Back on the first question leaves the flow, giving Exit.
        viewModel.input.onBackClicked()
        viewModel.input.onQuestionAnswered(UserAnswer("q1", "q1-a"))
        // Back after answering q1 gives Pop and undoes that answer, so q1 is answered again next.
        viewModel.input.onBackClicked()
        viewModel.input.onQuestionAnswered(UserAnswer("q2", "q2-a"))
        viewModel.input.onQuestionAnswered(UserAnswer("q1", "q1-a"))
        // Answering the last question gives Next with both answers in question order and sends
        // them together, once.
        viewModel.input.onQuestionAnswered(UserAnswer("q2", "q2-a"))

        events.assertValues(
            Consumable(QuestionNavigationEvent.Exit),
            Consumable(QuestionNavigationEvent.Push(question("q2"))),
            Consumable(QuestionNavigationEvent.Pop),
            Consumable(QuestionNavigationEvent.Push(question("q2"))),
            Consumable(QuestionNavigationEvent.Next(listOf(UserAnswer("q1", "q1-a"), UserAnswer("q2", "q2-a")))),
        )
        assertEquals(
            listOf(listOf(RegistrationQuestionResultApiModel("q1", "q1-a"), RegistrationQuestionResultApiModel("q2", "q2-a"))),
            api.answers,
        )
    }

    @Test
    fun `answers that could not be sent are sent again when the last question is answered again`() {
        val api = RecordingApi().apply { failAnswers = true }
        val state = QuestionFlowControllerState(QuestionStack(ArrayDeque(listOf(question("q1")))), "q1", mutableMapOf())
        val viewModel = QuestionFlowViewModel(state, api)
        val events = viewModel.output.navigationEvent.test()

        // The send fails here, so no Next event is emitted and nothing is recorded.
        viewModel.input.onQuestionAnswered(UserAnswer("q1", "q1-a"))
        api.failAnswers = false
        // Answering the last question again sends the same answers again, this time with success.
        viewModel.input.onQuestionAnswered(UserAnswer("q1", "q1-a"))

        // assertValue requires exactly one event, so the failed attempt emitted nothing.
        events.assertValue(Consumable(QuestionNavigationEvent.Next(listOf(UserAnswer("q1", "q1-a")))))
        assertEquals(listOf(listOf(RegistrationQuestionResultApiModel("q1", "q1-a"))), api.answers)
    }

    @Test
    fun `a country picked while the country of residence is sent does not let Continue send it again`() {
        val api = RecordingApi()
        val viewModel = CountryResidenceViewModel(CountryResidenceArgs("r1"), api)

        viewModel.input.setSelectedCountry(CountryModel.CountryModelItem.Default("de", "Germany", region = Region.DE))
        // Continue sends DE and its request never completes, so the view model stays busy.
        viewModel.input.onContinue()
        viewModel.input.setSelectedCountry(CountryModel.CountryModelItem.Default("at", "Austria", region = Region.AT))
        // Austria is picked while the first request is still open, so this Continue must not send
        // another request; the list holds only DE, the code in upper case.
        viewModel.input.onContinue()

        assertEquals(listOf("DE"), api.countries)
    }

    @Test
    fun `each asset class is asked in turn, the last choice sends all three and a failure can be retried`() {
        val api = RecordingApi()
        val viewModel = ExperienceLevelViewModelImpl(api)
        val navigation = viewModel.output.showNextScreen().test()

        // An empty builder is the first page; choosing NOVICE there moves on to STOCKS and stores
        // the choice as fundExperience.
        viewModel.input.onSetPageType(ExperienceLevelSelection.Builder())
        viewModel.input.onExperienceSelected(NOVICE)
        navigation.assertValue(Consumable(NavTarget.Next(ExperienceLevelSelection.Builder(ExperienceType.STOCKS, fundExperience = NOVICE))))

        // Last page: derivatives, with the two earlier choices NOVICE and INTERMEDIATE already in
        // the builder.
        viewModel.input.onSetPageType(ExperienceLevelSelection.Builder(ExperienceType.DERIVATIVES, NOVICE, INTERMEDIATE))
        api.failExperience = true
        viewModel.input.onExperienceSelected(EXPERT)
        // The failed send shows in the ui model rather than in a navigation event.
        assertTrue(viewModel.output.uiModel.blockingFirst().failed)

        api.failExperience = false
        viewModel.input.onExperienceSelected(EXPERT)
        // Only the retry reaches the api, carrying all three choices.
        assertEquals(listOf(ExperienceLevelSelection(NOVICE, INTERMEDIATE, EXPERT)), api.experiences)
        // Complete follows the successful send as the last navigation event.
        assertEquals(Consumable(NavTarget.Complete), navigation.values().last())
    }
}
