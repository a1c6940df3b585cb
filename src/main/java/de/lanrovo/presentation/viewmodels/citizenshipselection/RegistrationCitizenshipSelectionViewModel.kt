/*
 * Drives the registration step that lists the user's extra citizenships. It loads the current
 * jurisdiction, then fetches the citizenships and drops the jurisdiction's own region. It deletes
 * an entry by its region. Submit clicks pass through the base's empty-list check, and the shared
 * result decides when to move to the next screen.
 */
package de.lanrovo.presentation.viewmodels.citizenshipselection

import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.registration.citizenship.DeleteCitizenship
import de.lanrovo.domain.interactor.registration.citizenship.GetCitizenships
import de.lanrovo.domain.model.user.Citizenship
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModel
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class RegistrationCitizenshipSelectionViewModel @Inject constructor(
    internal val getCitizenships: GetCitizenships,
    private val deleteCitizenship: DeleteCitizenship,
    getFlagUrl: GetFlagUrl,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : CountryOverviewViewModel(getFlagUrl), CountryOverviewViewModelContract.Input, CountryOverviewViewModelContract.Output {

    override fun getInput(): CountryOverviewViewModelContract.Input = this
    override fun getOutput(): CountryOverviewViewModelContract.Output = this

    /**
     * This is built while the object is constructed, after the base class has set up
     * `submitClickedSubject`. `share()` lets every caller of `showNextScreen` use one upstream
     * subscription.
     */
    private val nextScreenObservable: Observable<None> = submitClickedSubject.checkIfEntryListIsEmpty().share()

    /**
     * The jurisdiction is resolved first, and every new subscription fetches it and the
     * citizenships again.
     */
    override fun createGetEntriesCall(): Observable<List<Region>> {
        return jurisdictionGetterUseCase.jurisdiction().flatMapObservable { jurisdiction ->
            getCitizenships().toObservable().map { entries -> toCountryList(entries, jurisdiction) }
        }
    }

    // Citizenships of the current jurisdiction's region are left out.
    internal fun toCountryList(entries: List<Citizenship>, jurisdiction: Jurisdiction): List<Region> =
        entries.asSequence()
            .filterNot { it.region == jurisdiction.region }
            .map { it.region }
            .toList()

    /**
     * Only the entry's region is passed on, so no other field of the model affects which
     * citizenship is deleted.
     */
    override fun createDeleteEntryCall(entry: CountryOverviewModel): Completable = deleteCitizenship(entry.region)

    /**
     * Returns the same shared stream on every call.
     */
    override fun showNextScreen(): Observable<None> = nextScreenObservable
}
