/*
 * Drives one screen of the investment-experience questions. onSetPageType takes the selection
 * builder and publishes its type, any level already chosen for that type, and its index. A picked
 * level is copied into the builder. While experienceOrder still has a type after that index, the
 * copy is handed on in a Next target. After the last type, all three levels go to the onboarding
 * API and Complete follows. The UI model is replayed to late subscribers by a BehaviorSubject,
 * while navigation goes through a PublishSubject.
 */
package de.lanrovo.onboarding.v2.impl.experience.presentation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevel
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevelSelection
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The investment experience, asked one asset class per screen.
 */
interface ExperienceLevelViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun screenIsOnTop()
        fun onSetPageType(builder: ExperienceLevelSelection.Builder)
        fun onExperienceSelected(level: ExperienceLevel)
    }

    interface Output {
        val uiModel: Observable<UiModel>
        fun showNextScreen(): Observable<Consumable<NavTarget>>
    }

    data class UiModel(
        val type: ExperienceType,
        val selected: ExperienceLevel?,
        val index: Int,
        val sending: Boolean = false,
        val failed: Boolean = false,
    )

    sealed class NavTarget {
        /** The next asset class, with the levels chosen so far. */
        data class Next(val nextBuilder: ExperienceLevelSelection.Builder) : NavTarget()

        data object Complete : NavTarget()
    }
}

class ExperienceLevelViewModelImpl @Inject constructor(
    private val onboardingApi: OnboardingApi,
) : BaseViewModel(), ExperienceLevelViewModel, ExperienceLevelViewModel.Input, ExperienceLevelViewModel.Output {

    override val input: ExperienceLevelViewModel.Input = this
    override val output: ExperienceLevelViewModel.Output = this

    private var builder = ExperienceLevelSelection.Builder()
    /**
     * Has no initial value, so onSetPageType must run before the last step of
     * onExperienceSelected, where state.value!! would otherwise throw.
     */
    private val state = BehaviorSubject.create<ExperienceLevelViewModel.UiModel>()
    private val navigation = PublishSubject.create<Consumable<ExperienceLevelViewModel.NavTarget>>()

    override val uiModel: Observable<ExperienceLevelViewModel.UiModel> = state

    override fun showNextScreen(): Observable<Consumable<ExperienceLevelViewModel.NavTarget>> = navigation

    override fun screenIsOnTop() {
        // Only clears the sending flag, and only once a model exists; after Complete, sending
        // stays true until this runs.
        state.value?.let { state.onNext(it.copy(sending = false)) }
    }

    override fun onSetPageType(builder: ExperienceLevelSelection.Builder) {
        this.builder = builder
        // levelOf restores a level picked earlier for this type. For example, a builder with
        // currentType FUNDS and fundExperience set shows that level as selected.
        state.onNext(ExperienceLevelViewModel.UiModel(builder.currentType, levelOf(builder), builder.index))
    }

    override fun onExperienceSelected(level: ExperienceLevel) {
        // Taps while the answers are being sent are dropped.
        if (state.value?.sending == true) return
        val chosen = withLevel(builder, level)
        // If the builder's index is the last position of experienceOrder, getOrNull returns null
        // and the final send runs.
        val next = ExperienceType.experienceOrder.getOrNull(builder.index + 1)
        if (next != null) {
            navigation.onNext(Consumable(ExperienceLevelViewModel.NavTarget.Next(chosen.copy(currentType = next))))
            return
        }
        // All three levels must be set on chosen by now; a missing one throws here.
        val selection = ExperienceLevelSelection(chosen.fundExperience!!, chosen.stockExperience!!, chosen.derivativeExperience!!)
        // Marks the last choice as selected and sending, and clears an earlier failure so a retry
        // starts fresh.
        state.onNext(state.value!!.copy(selected = level, sending = true, failed = false))
        // The first callback ends the flow with Complete. The second clears sending and sets
        // failed, so tapping a level again retries the send.
        onboardingApi.sendExperience(selection).observe(
            { navigation.onNext(Consumable(ExperienceLevelViewModel.NavTarget.Complete)) },
            { state.onNext(state.value!!.copy(sending = false, failed = true)) },
        )
    }

    companion object {

        fun levelOf(builder: ExperienceLevelSelection.Builder): ExperienceLevel? = when (builder.currentType) {
            ExperienceType.FUNDS -> builder.fundExperience
            ExperienceType.STOCKS -> builder.stockExperience
            ExperienceType.DERIVATIVES -> builder.derivativeExperience
        }

        fun withLevel(builder: ExperienceLevelSelection.Builder, level: ExperienceLevel): ExperienceLevelSelection.Builder =
            when (builder.currentType) {
                ExperienceType.FUNDS -> builder.copy(fundExperience = level)
                ExperienceType.STOCKS -> builder.copy(stockExperience = level)
                ExperienceType.DERIVATIVES -> builder.copy(derivativeExperience = level)
            }
    }
}
