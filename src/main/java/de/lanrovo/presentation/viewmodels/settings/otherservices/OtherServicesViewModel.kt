/*
 * Turns the close-depot and share-registration clicks into one-shot screen events. At construction
 * it keeps the user's jurisdiction in a BehaviorSubject. Close-depot clicks are paired with that
 * jurisdiction to pick a region-specific close-account PDF resource. Both results are wrapped in
 * Consumable and held in BehaviorSubjects that the view observes.
 */
package de.lanrovo.presentation.viewmodels.settings.otherservices

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class OtherServicesViewModel @Inject constructor(
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : BaseViewModel(),
    OtherServicesViewModelContract,
    OtherServicesViewModelContract.Input,
    OtherServicesViewModelContract.Output {
    override fun getInput(): OtherServicesViewModelContract.Input = this
    override fun getOutput(): OtherServicesViewModelContract.Output = this

    /**
     * PublishSubjects carry the raw clicks. They keep no history, so a click only counts once the
     * pipelines in init are bound.
     */
    private val closeDepotClickedInput = PublishSubject.create<Unit>()
    private val showShareRegistrationClickedInput = PublishSubject.create<Unit>()

    /**
     * BehaviorSubjects replay the last Consumable to each new subscriber, so the view still
     * receives an event that was emitted before it subscribed.
     */
    private val showCloseDepotOutput = BehaviorSubject.create<Consumable<Text>>()
    private val showShareRegistrationOutput = BehaviorSubject.create<Consumable<Unit>>()

    init {
        // This subject holds the latest jurisdiction from the use case, so a click can read it at
        // any time later.
        val jurisdictionObservable = BehaviorSubject.create<Jurisdiction>()
        jurisdictionGetterUseCase.jurisdiction()
            .bind(jurisdictionObservable)

        bind(
            observable = closeDepotClickedInput.withLatestFrom(jurisdictionObservable) { _, jurisdiction ->
                if (jurisdiction.region == Region.FR) {
                    Text.string(R.string.other_services_close_account_pdf_url_fr)
                } else {
                    Text.string(R.string.other_services_close_account_pdf_url)
                }
            }.map(::Consumable),
            subject = showCloseDepotOutput
        )

        // Share-registration clicks need no extra data, so each click becomes a Consumable of
        // Unit.
        bind(
            observable = showShareRegistrationClickedInput.map(::Consumable),
            subject = showShareRegistrationOutput
        )
    }

    override fun closeDepotClicked() {
        closeDepotClickedInput.onNext(Unit)
    }

    override fun shareRegistrationClicked() {
        showShareRegistrationClickedInput.onNext(Unit)
    }

    override fun showCloseDepotScreen(): Observable<Consumable<Text>> {
        return showCloseDepotOutput
    }

    override fun showShareRegistrationScreen(): Observable<Consumable<Unit>> {
        return showShareRegistrationOutput
    }
}
