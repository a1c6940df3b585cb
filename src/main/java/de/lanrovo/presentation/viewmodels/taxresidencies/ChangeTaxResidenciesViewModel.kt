/*
 * Backs a country overview with the user's stored tax residencies by filling
 * CountryOverviewViewModel's hooks from TaxResidenciesRepository: it reads residencies as a list
 * of regions and deletes one by its region. GetFlagUrl is passed straight to the base class.
 */
package de.lanrovo.presentation.viewmodels.taxresidencies

import com.gojuno.koptional.None

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModel
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ChangeTaxResidenciesViewModel @Inject constructor(
    private val taxResidenciesRepository: TaxResidenciesRepository,
    getFlagUrl: GetFlagUrl
) : CountryOverviewViewModel(getFlagUrl) {

    override fun getInput(): CountryOverviewViewModelContract.Input = this
    override fun getOutput(): CountryOverviewViewModelContract.Output = this

    /**
     * The repository result becomes an Observable, and each entry is cut down to its region,
     * keeping order and duplicates.
     */
    override fun createGetEntriesCall(): Observable<List<Region>> {
        return taxResidenciesRepository
            .getTaxResidencies()
            .toObservable()
            .map { entries -> entries.map { entry -> entry.region } }
    }

    override fun createDeleteEntryCall(entry: CountryOverviewModel): Completable =
        taxResidenciesRepository.deleteTaxResidencies(entry.region)

    /**
     * Uses the base check on submit clicks as it is, with no tracking added.
     */
    override fun showNextScreen(): Observable<None> = submitClickedSubject.checkIfEntryListIsEmpty()
}
