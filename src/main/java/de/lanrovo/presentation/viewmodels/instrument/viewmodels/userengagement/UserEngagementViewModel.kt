/*
 * Decides, on each request from the screen, whether to show an engagement prompt and which one,
 * then publishes it. A trigger passes the use case's show check and the strategy's choice, then
 * runs either the review flow or the referral lookup; each gives an optional prompt. The
 * last-shown timestamp is recorded, empty results are dropped, and present ones are wrapped in
 * Consumable and pushed to the output subject.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralViewMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject

class UserEngagementViewModel @Inject constructor(
    private val appReviewManager: AppReviewManager,
    private val userEngagementSelectionStrategy: UserEngagementSelectionStrategy,
    private val settingsRepository: SettingsRepository,
    private val userEngagementUseCase: UserEngagementUseCase
) : BaseViewModel(),
    UserEngagementViewModelContract,
    UserEngagementViewModelContract.Input,
    UserEngagementViewModelContract.Output {

    override fun getInput() = this
    override fun getOutput() = this

    private val referralViewMapper = ReferralViewMapper()

    /**
     * Carries only a signal and replays nothing, so only triggers sent after the init pipeline is
     * wired are handled.
     */
    private val attemptShowUserEngagementPromptInput = PublishSubject.create<Unit>()
    /**
     * Keeps the latest prompt, so a view that subscribes later still receives it.
     */
    private val showUserEngagementOutput = BehaviorSubject.create<Consumable<UserEngagement>>()

    init {
        val attemptShowUserEngagementOutput: Observable<Consumable<UserEngagement>> =
            attemptShowUserEngagementPromptInput
                .filter { userEngagementUseCase.shouldShow() }
                .map { userEngagementSelectionStrategy.select() }
                .flatMapSingle { userEngagementType: UserEngagementType ->
                    when (userEngagementType) {
                        UserEngagementType.REVIEW -> triggerReview()
                        UserEngagementType.REFERRAL -> triggerReferral()
                    }
                }
                .doOnNext { userEngagementUseCase.setLastShownUserEngagementTimestamp() }
                .filter { it.isPresent }
                .map { Consumable(it.get()) }
        observe(attemptShowUserEngagementOutput, showUserEngagementOutput::onNext)
    }

    private fun triggerReview(): Single<Optional<UserEngagement.Review>> {
        // A missing review info gives an empty result instead of a prompt.
        return appReviewManager.requestReviewFlow()
            .map { optionalReviewInfo ->
                if (optionalReviewInfo.isPresent) {
                    val userEngagement = UserEngagement.Review(optionalReviewInfo.get())
                    Optional.of(userEngagement)
                } else Optional.empty()
            }
            .onErrorReturnItem(Optional.empty())
    }

    private fun triggerReferral(): Single<Optional<UserEngagement.Referral>> {
        return settingsRepository.settingsOverview()
            .map { overview ->
                val referralDetails = overview.referralDetails
                // Without referral details no prompt is built.
                if (referralDetails == null) Optional.empty() else {
                    val referralUiModel = referralViewMapper.mapReferralDetails(referralDetails)
                    val userEngagement = UserEngagement.Referral(referralUiModel)
                    Optional.of(userEngagement)
                }
            }
            .onErrorReturnItem(Optional.empty())
    }

    //region Input
    override fun attemptShowUserEngagement() {
        // Only signals an attempt; whether anything is shown is decided downstream.
        attemptShowUserEngagementPromptInput.onNext(Unit)
    }
    //endregion Input

    //region Output
    override fun showUserEngagement(): Observable<Consumable<UserEngagement>> {
        return showUserEngagementOutput
    }
    //endregion Output
}
