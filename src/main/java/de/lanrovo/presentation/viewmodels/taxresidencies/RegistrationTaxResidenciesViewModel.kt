/*
 * Backs the registration step's country overview of tax residencies, using use cases instead of a
 * repository. Residencies are requested only after jurisdiction() delivers a jurisdiction, inside
 * flatMapObservable. If that call fails or yields nothing, residencies are never fetched and no
 * list is emitted. Deletion goes through DeleteTaxResidency by region. Moving on to the next
 * screen also records a tracking event.
 */
package de.lanrovo.presentation.viewmodels.taxresidencies

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.registration.taxresedencies.DeleteTaxResidency
import de.lanrovo.domain.interactor.registration.taxresedencies.GetTaxResidencies
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModel
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class RegistrationTaxResidenciesViewModel @Inject constructor(
    private val getTaxResidencies: GetTaxResidencies,
    private val deleteTaxResidency: DeleteTaxResidency,
    private val trackEventUseCase: TrackEventUseCase,
    getFlagUrl: GetFlagUrl,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : CountryOverviewViewModel(getFlagUrl) {

    /**
     * Returning this makes the view model serve as both its own contract input and output.
     */
    override fun getInput(): CountryOverviewViewModelContract.Input = this
    override fun getOutput(): CountryOverviewViewModelContract.Output = this

    // Residencies in the user's own jurisdiction are left out of the list.
    override fun createGetEntriesCall(): Observable<List<Region>> = jurisdictionGetterUseCase
        .jurisdiction()
        .flatMapObservable { jurisdiction ->
            getTaxResidencies()
                .toObservable()
                .map { entries ->
                    entries.asSequence()
                        .filter { it.region != jurisdiction.region }
                        .map { entry -> entry.region }
                        .toList()
                }
        }

    /**
     * Deletion is keyed by region alone, so no other field of the CountryOverviewModel affects
     * which residency is removed.
     */
    override fun createDeleteEntryCall(entry: CountryOverviewModel): Completable =
        deleteTaxResidency(entry.region)

    /**
     * doOnNext tracks TaxLiabilityOthersProvided once for every item that checkIfEntryListIsEmpty
     * emits, before subscribers see it, so each onward navigation is counted.
     */
    override fun showNextScreen(): Observable<None> =
        submitClickedSubject.checkIfEntryListIsEmpty().doOnNext { trackEventUseCase(TrackingEvent.TaxLiabilityOthersProvided) }
}
