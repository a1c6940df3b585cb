/*
 * Runs the trading-experience step of registration, where the user picks a level for funds,
 * stocks, derivatives and, while the crypto feature flag is on, cryptos. Each choice goes into its
 * own BehaviorSubject, and the cards, the per-type selection streams and the next-button state are
 * all built from those subjects. Submitting reads the latest value of each subject and sends them
 * through the repository. Every resulting LoadingEvent goes into one shared PublishSubject that
 * drives the progress bar, the error dialog, navigation and re-enabling of the button. Info clicks
 * go to a separate dialog stream.
 */
package de.lanrovo.presentation.viewmodels.registration.experience

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.domain.repository.user.RegistrationRepository
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.DialogType
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceLevel
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceType
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.SliderEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the contract and as both its Input and Output, so getInput and getOutput hand back this
 * same instance.
 */
class RegistrationExperienceViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
) : ViewModel(),
        ExperienceViewModelContract,
        ExperienceViewModelContract.Input,
        ExperienceViewModelContract.Output {

    override fun getInput(): ExperienceViewModelContract.Input = this
    override fun getOutput(): ExperienceViewModelContract.Output = this

    /**
     * Holds only submit subscriptions; clear (not dispose) keeps it usable, so submitting again
     * after stopRequests still works.
     */
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject does not replay, so the output streams built on it must be subscribed
     * before submitExperienceInformation runs or they miss events.
     */
    private val submitLoadingStateSubject = PublishSubject.create<LoadingEvent>()

    /**
     * Replays the last selection to new subscribers; value stays null until the first
     * setExperience for that type.
     */
    private val fundExperienceSubject = BehaviorSubject.create<ExperienceLevel>()
    private val stockExperienceSubject = BehaviorSubject.create<ExperienceLevel>()
    private val derivativesExperienceSubject = BehaviorSubject.create<ExperienceLevel>()
    private val cryptoExperienceSubject = BehaviorSubject.create<ExperienceLevel>()
    /**
     * Dialog requests are one-shot and are not replayed to late subscribers.
     */
    private val dialogSubject = PublishSubject.create<DialogType>()

    override fun setExperience(
        experienceLevel: ExperienceLevel,
        experienceType: ExperienceType,
    ) {

        // The click is tracked for any of the three levels before the type is checked, so a
        // Cryptos click with the flag off is still tracked even though its value is dropped below.
        if (experienceLevel == ExperienceLevel.Expert)
            trackClickEventUseCase(TrackingClickEvent.ExperienceExpertButton)
        else if (experienceLevel == ExperienceLevel.Intermediate)
            trackClickEventUseCase(TrackingClickEvent.ExperienceIntermediateButton)
        else if (experienceLevel == ExperienceLevel.Novice)
            trackClickEventUseCase(TrackingClickEvent.ExperienceNoviceButton)

        if (experienceType == ExperienceType.Funds)
            fundExperienceSubject.onNext(experienceLevel)
        else if (experienceType == ExperienceType.Stocks)
            stockExperienceSubject.onNext(experienceLevel)
        else if (experienceType == ExperienceType.Derivatives)
            derivativesExperienceSubject.onNext(experienceLevel)
        else if (experienceType == ExperienceType.Cryptos && isCryptoFeatureEnabled())
            cryptoExperienceSubject.onNext(experienceLevel)
    }

    override fun submitExperienceInformation() {
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
        // Levels are sent as enum names, and an unselected type becomes an empty string; for
        // example, Stocks=Expert with nothing else chosen and the flag on sends "Expert", "", "",
        // "".
        disposables += registrationRepository.sendExperience(
            stockExperienceSubject.value?.name ?: "",
            fundExperienceSubject.value?.name ?: "",
            derivativesExperienceSubject.value?.name ?: "",
            // Without the crypto feature, crypto experience is always sent as novice
            if (isCryptoFeatureEnabled()) {
                // With the flag on but no crypto choice made, this also yields an empty string.
                cryptoExperienceSubject.value?.name.orEmpty()
            } else {
                ExperienceLevel.Novice.name
            },
        )
            .applyLoadingEventState(None).subscribeBy(onNext = {
                submitLoadingStateSubject.onNext(it)
            }, onError = {
                Timber.e(it)
            })
    }

    /**
     * Maps each type to its info dialog; the crypto dialog is emitted regardless of the feature
     * flag.
     */
    override fun onInfoClicked(experienceType: ExperienceType) {
        trackClickEventUseCase(TrackingClickEvent.ExperienceMoreInfoButton)
        if (experienceType == ExperienceType.Funds)
            dialogSubject.onNext(DialogType.FundsInfoDialog)
        else if (experienceType == ExperienceType.Stocks)
            dialogSubject.onNext(DialogType.StocksInfoDialog)
        else if (experienceType == ExperienceType.Derivatives)
            dialogSubject.onNext(DialogType.DerivativesInfoDialog)
        else if (experienceType == ExperienceType.Cryptos)
            dialogSubject.onNext(DialogType.CryptosInfoDialog)
    }

    /**
     * Cancels an in-flight submit, so its later loading events never reach the outputs.
     */
    override fun stopRequests() {
        disposables.clear()
    }

    override fun cards(): Observable<List<SliderEntry>> {
        // startWithItem(None) lets combineLatest emit at once with all levels unset instead of
        // waiting for every subject, which matters because the crypto subject may never emit;
        // after choosing Funds=Expert, the list is Funds Expert, Stocks null, Derivatives null
        // (plus Cryptos null when enabled).
        return Observable.combineLatest(
            fundExperienceSubject.map(ExperienceLevel::toOptional).startWithItem(None),
            stockExperienceSubject.map(ExperienceLevel::toOptional).startWithItem(None),
            derivativesExperienceSubject.map(ExperienceLevel::toOptional).startWithItem(None),
            cryptoExperienceSubject.map(ExperienceLevel::toOptional).startWithItem(None),
        ) { fundExperience: Optional<ExperienceLevel>,
            stockExperience: Optional<ExperienceLevel>,
            derivativesExperience: Optional<ExperienceLevel>,
            cryptoExperience: Optional<ExperienceLevel>,
            ->
            val initialEntries = listOf(
                SliderEntry(
                    type = ExperienceType.Funds,
                    selectedExperienceLevel = fundExperience.toNullable(),
                ),
                SliderEntry(
                    type = ExperienceType.Stocks,
                    selectedExperienceLevel = stockExperience.toNullable(),
                ),
                SliderEntry(
                    type = ExperienceType.Derivatives,
                    selectedExperienceLevel = derivativesExperience.toNullable(),
                ),
            )

            // The flag is read on every emission, so the crypto card appears or disappears with
            // the next selection change.
            return@combineLatest if (isCryptoFeatureEnabled()) {
                initialEntries + SliderEntry(
                    type = ExperienceType.Cryptos,
                    selectedExperienceLevel = cryptoExperience.toNullable(),
                )
            } else {
                initialEntries
            }
        }
    }

    /**
     * These streams emit nothing until the matching type has been chosen, then replay the latest
     * level.
     */
    override fun selectedFundExperienceLevel(): Observable<ExperienceLevel> =
            fundExperienceSubject

    override fun selectedStockExperienceLevel(): Observable<ExperienceLevel> =
            stockExperienceSubject

    override fun selectedDerivatesExperienceLevel(): Observable<ExperienceLevel> =
            derivativesExperienceSubject

    override fun selectedCryptoExperienceLevel(): Observable<ExperienceLevel> =
        cryptoExperienceSubject

    /**
     * The flag is read once when this is called, unlike in cards; with it off the crypto input is
     * a constant Novice so only three choices are needed.
     */
    override fun nextButtonEnabled(): Observable<Boolean> {
        // The combined branch emits false first and then true only once every required subject has
        // a value; the merged submit branch re-drives the state from loading events, so the latest
        // emission of either side wins.
        return Observable.merge(
            Observable.combineLatest(
                fundExperienceSubject,
                stockExperienceSubject,
                derivativesExperienceSubject,
                if (isCryptoFeatureEnabled()) {
                    cryptoExperienceSubject
                } else {
                    Observable.just(ExperienceLevel.Novice)
                },
            ) { _, _, _, _ -> true }
                .startWithItem(false),
            submitLoadingStateSubject.notInProgress(),
        )
    }

    override fun progressBarIsVisible(): Observable<Boolean> {
        return submitLoadingStateSubject.inProgress()
    }

    /**
     * Each failure mapped to a dialog type is also reported through the error tracking use case as
     * it passes.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return submitLoadingStateSubject.failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)
    }

    /**
     * The tracking call runs in doOnNext, so it fires once per success per subscriber.
     */
    override fun showNextFragment(): Observable<None> {
        return submitLoadingStateSubject.isSuccess(None::class.java).doOnNext {
            trackEventUseCase(TrackingEvent.TradingKnowledgeProvided)
        }
    }

    override fun showDialog(): Observable<DialogType> {
        return dialogSubject
    }

    /**
     * Drops any pending submit when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Queried fresh on each call and never cached, so every caller sees the flag's current state.
     */
    private fun isCryptoFeatureEnabled(): Boolean {
        return featureFlagProvider.isFeatureEnabled(FeatureFlagCrypto.INSTANCE)
    }
}
