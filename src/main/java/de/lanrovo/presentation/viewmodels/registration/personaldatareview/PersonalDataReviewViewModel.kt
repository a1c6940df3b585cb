/*
 * Drives a screen that loads the user's personal data, shows it field by field, and submits it on
 * request. Two PublishSubjects act as triggers for reload and submit; each is switchMapped into a
 * repository call turned into a LoadingEvent stream. Every output filters or maps one of these two
 * streams, by success, progress or failure. The load stream starts itself with one item, so data
 * is requested as soon as a view subscribes. A successful submit emits the next-screen signal and
 * sends a tracking event.
 */
package de.lanrovo.presentation.viewmodels.registration.personaldatareview

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.domain.model.user.PersonalData
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.Pair

class PersonalDataReviewViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val trackEventUseCase: TrackEventUseCase,
    val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(),
    PersonalDataReviewViewModelContract,
    PersonalDataReviewViewModelContract.Input,
    PersonalDataReviewViewModelContract.Output {

    /**
     * The view model is its own Input and Output, so both accessors return this.
     */
    override fun getInput(): PersonalDataReviewViewModelContract.Input = this
    override fun getOutput(): PersonalDataReviewViewModelContract.Output = this

    private val reloadSubject = PublishSubject.create<None>()
    private val submitSubject = PublishSubject.create<None>()

    /**
     * startWithItem starts the first load without a reload() call. switchMap drops a pending load
     * when reload() fires again. replayingShare lets all field outputs share one upstream request
     * and gives late subscribers the latest event.
     */
    private val loadDataObservable: Observable<LoadingEvent> = reloadSubject.startWithItem(None)
        .switchMap {
            registrationRepository.getPersonalData()
                .applyLoadingEventState()
        }.replayingShare()

    /**
     * share() has no replay, so only subscribers already present when a submit event arrives see
     * its result; subscribe outputs before calling submit().
     */
    private val submitObservable: Observable<LoadingEvent> = submitSubject.switchMap {
        registrationRepository.submitPersonalData()
            .applyLoadingEventState(None)
    }.share()

    override fun reload() {
        reloadSubject.onNext(None)
    }

    override fun submit() {
        submitSubject.onNext(None)
    }

    override fun firstName(): Observable<String> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.firstName }
    }

    override fun lastName(): Observable<String> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.lastName }
    }

    /**
     * The birthdate passes through unchanged; the second value is the birthplace, a comma and
     * space, then the country name.
     */
    override fun birthplace(): Observable<Pair<String, String>> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.birthdate to "${it.birthplace}, ${it.birthcountry.countryName()}" }
    }

    override fun citizenship(): Observable<String> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.citizenships.joinToString { c -> c.countryName() } }
    }

    override fun email(): Observable<String> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.email }
    }

    override fun address(): Observable<String> {
        // switchMap drops a pending jurisdiction lookup when new data arrives, so the address uses
        // the region fetched for the latest data.
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .switchMap { data ->
                jurisdictionGetterUseCase.jurisdiction()
                    .map { data.postalAddress.asFormattedAddress(it.region) }
                    .toObservable()
            }
    }

    override fun referenceAccount(): Observable<String> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.referenceAccount }
    }

    override fun taxResidencies(): Observable<Pair<String, Boolean>> {
        return loadDataObservable.isSuccess(PersonalData::class.java)
            .map { it.taxresidencies.joinToString { c -> c.countryName() } to it.usTaxResidency }
    }

    /**
     * Both load and submit report progress here, and each emission overrides the last, whichever
     * stream it came from.
     */
    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.merge(
            loadDataObservable.inProgress(),
            submitObservable.inProgress()
        )
    }

    override fun showNextScreen(): Observable<None> {
        // Tracking runs in doOnNext, so it fires once per success event for each subscriber.
        return submitObservable.isSuccess(None::class.java)
            .doOnNext {
                trackEventUseCase.invoke(TrackingEvent.DoublecheckConfirmed)
            }
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return Observable.merge(
            loadDataObservable.failureToErrorDialogType(),
            submitObservable.failureToErrorDialogType()
        )
    }

    /**
     * Mapped to None because the view only needs a signal to stop the refresh indicator.
     */
    override fun hideSwipeRefreshProgress(): Observable<None> {
        return loadDataObservable.notInProgress()
            .map { None }
    }
}
