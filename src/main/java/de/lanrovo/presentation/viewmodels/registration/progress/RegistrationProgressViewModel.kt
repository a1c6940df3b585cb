/*
 * Turns the registration checkpoint's button clicks into tracking calls, reminder dates and
 * navigation events, all exposed as Rx streams. A click on the next-screen button feeds the fixed
 * progressState into a pipeline, which yields the next screen either at once or after a
 * verification lookup. That pipeline emits a shared RequestState stream, from which the
 * next-screen, in-progress and error outputs are each derived. Reminder clicks compute a 17:00
 * date locally and emit it without any request.
 */
package de.lanrovo.presentation.viewmodels.registration.progress

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.flag.FeatureFlagKycFourthline
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.user.KycVerification
import de.lanrovo.domain.repository.user.KycVerificationRepository
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Both Input and Output are implemented by the view model itself, so input and output simply
 * return this.
 */
class RegistrationProgressViewModel @Inject constructor(
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    private val kycVerificationRepository: KycVerificationRepository,
    private val progressState: RegistrationProgressViewModelContract.ProgressState
) : BaseViewModel(),
    RegistrationProgressViewModelContract,
    RegistrationProgressViewModelContract.Input,
    RegistrationProgressViewModelContract.Output {

    override val input = this
    override val output = this

    /**
     * Gives each checkpoint its own tracking name; the when covers every ProgressState, so a new
     * state will not compile until it is named here.
     */
    override val getTrackingName: String
        get() = when (progressState) {
            RegistrationProgressViewModelContract.ProgressState.CheckpointAccount -> "registration_checkpoint_account"
            RegistrationProgressViewModelContract.ProgressState.CheckpointPersonal -> "registration_checkpoint_personal"
            RegistrationProgressViewModelContract.ProgressState.CheckpointKyc -> "registration_checkpoint_kyc"
        }

    private val continueLaterInfoInput = PublishSubject.create<None>()

    private val showNextScreenInput = PublishSubject.create<RegistrationProgressViewModelContract.ProgressState>()

    private val scheduleReminderInput = PublishSubject.create<Date>()

    /**
     * The input subject is exposed as is, so subscribers get only clicks made after they
     * subscribe.
     */
    override val continueLaterInfo: Observable<None> = continueLaterInfoInput

    /**
     * Being a BehaviorSubject, it replays the last wrapped screen to a new subscriber, for example
     * after a view is recreated.
     */
    private val showNextScreenOutput = BehaviorSubject.create<Consumable<RegistrationProgressViewModelContract.NextScreen>>()

    private val inProgressOutput = BehaviorSubject.create<Boolean>()

    private val errorOutput = BehaviorSubject.create<Consumable<ErrorDialogType>>()

    override val inProgress: Observable<Boolean>
        get() = inProgressOutput

    override val showError: Observable<Consumable<ErrorDialogType>>
        get() = errorOutput

    override val showNextScreen: Observable<Consumable<RegistrationProgressViewModelContract.NextScreen>>
        get() = showNextScreenOutput

    /**
     * Like continueLaterInfo, the reminder output is the raw PublishSubject, with no replay.
     */
    override val scheduleReminder: Observable<Date>
        get() = scheduleReminderInput

    init {
        // Single source for the three outputs below, so loading, success and error always come
        // from the same request.
        val requestState = BehaviorSubject.create<RequestState>()

        showNextScreenInput
            .switchMap {
                when (it) {
                    RegistrationProgressViewModelContract.ProgressState.CheckpointAccount -> Observable.just(
                        RegistrationProgressViewModelContract.NextScreen.CheckpointAccount
                    )

                    // Only the personal checkpoint may go to the repository; the other two states
                    // emit their screen at once.
                    RegistrationProgressViewModelContract.ProgressState.CheckpointPersonal -> requestVerification()

                    RegistrationProgressViewModelContract.ProgressState.CheckpointKyc -> Observable.just(
                        RegistrationProgressViewModelContract.NextScreen.CheckpointKyc
                    )
                }.map { nextScreen -> RequestState.Success(nextScreen) as RequestState }
                    .startWithItem(RequestState.Loading)
                    .onErrorReturn { RequestState.Error(NetworkErrorParser.backendErrorFrom(it)) }
            }
            .bind(subject = requestState)

        requestState
            .ofType(RequestState.Success::class.java)
            .map { it.nextScreen }
            .map { Consumable(it) }
            .bind(subject = showNextScreenOutput)

        // Any Success or Error state switches inProgress back to false.
        requestState
            .map { it is RequestState.Loading }
            .bind(subject = inProgressOutput)

        requestState
            .ofType(RequestState.Error::class.java)
            .map { it.throwable }
            .map { it.toErrorDialogType() }
            .map { Consumable(it) }
            .bind(subject = errorOutput)
    }

    /**
     * Tracks the click and then signals the view to show the continue-later info.
     */
    override fun continueLaterClicked() {
        trackClickEventUseCase(TrackingClickEvent.ContinueLaterButton)
        continueLaterInfoInput.onNext(None)
    }

    /**
     * Always sends the state fixed at construction, not a state passed by the caller.
     */
    override fun showNextScreenClicked() {
        showNextScreenInput.onNext(progressState)
    }

    override fun scheduleReminderForToday() {
        trackClickEventUseCase(TrackingClickEvent.ContinueLaterEveningButton)
        scheduleReminderInput.onNext(calculateUntilNextPossibleEvening())
    }

    override fun scheduleReminderForSunday() {
        trackClickEventUseCase(TrackingClickEvent.ContinueLaterSundayButton)
        scheduleReminderInput.onNext(calculateUntilNextPossibleSunday())
    }

    /**
     * With the feature flag off, no request is made and WEB_ID with its bundled link and
     * verificationInProcess false is returned.
     */
    private fun requestVerification(): Observable<RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal> {
        return when {
            featureFlagProvider.isFeatureEnabled(FeatureFlagKycFourthline.INSTANCE) ->
                kycVerificationRepository.verification()
                    .map { verification ->
                        RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal(
                            kycType = when (verification.provider) {
                                KycVerification.Provider.WEB_ID -> RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal.KycType.WEB_ID
                                KycVerification.Provider.FOURTHLINE -> RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal.KycType.FOURTHLINE
                            },
                            tncLink = Text.string(verification.tncLink),
                            verificationInProcess = verification.verificationInProcess,
                        )
                    }.toObservable()

            else -> Observable.just(
                RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal(
                    kycType = RegistrationProgressViewModelContract.NextScreen.CheckpointPersonal.KycType.WEB_ID,
                    tncLink = Text.string(R.string.onboarding_kyc_preflight_webid_agb_info_url),
                    verificationInProcess = false,
                )
            )
        }
    }

    /**
     * Today at 17:00:00, or tomorrow if that time has already been reached. At 16:30 it gives
     * today 17:00; at 17:00 or 21:00 it gives tomorrow 17:00. The milliseconds are not set here.
     */
    private fun calculateUntilNextPossibleEvening(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 17
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        if (Date().time >= cal.timeInMillis) {
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return cal.time
    }

    private fun calculateUntilNextPossibleSunday(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 17
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        val now = Date().time
        // Moves forward a day at a time until it reaches a Sunday whose 17:00 is still ahead.
        // Saturday 10:00 gives the next day; Sunday 16:00 gives the same day; Sunday 18:00 takes
        // seven steps to the next Sunday.
        while (!(cal[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY && now < cal.timeInMillis)) {
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return cal.time
    }

    /**
     * One value per step of the next-screen request; Error holds the parsed backend error rather
     * than the raw throwable.
     */
    private sealed class RequestState {
        object Loading : RequestState()
        data class Success(
            val nextScreen: RegistrationProgressViewModelContract.NextScreen
        ) : RequestState()
        data class Error(val throwable: ResponseError.BackendError) : RequestState()
    }
}
