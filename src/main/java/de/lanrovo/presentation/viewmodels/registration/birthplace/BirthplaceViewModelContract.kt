/*
 * Defines what the birthplace registration step exposes: the view sends search text, a chosen
 * place id or a manual-entry click through Input. It observes autocomplete results and the
 * Birthplace for the manual screen through Output.
 */
package de.lanrovo.presentation.viewmodels.registration.birthplace

import de.lanrovo.common.feature.models.Region
import de.lanrovo.presentation.models.AutocompleteEntry
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface BirthplaceViewModelContract {
    /**
     * city is null when the user picked manual entry instead of a looked-up place.
     */
    data class Birthplace(val city: String?, val region: Region)

    interface Input {
        fun manualEntryClicked()
        fun submitBirthplace(placeId: String)
        fun searchAddress(query: String)
    }

    interface Output : RegistrationViewModelOutput {
        fun resultList(): Observable<List<AutocompleteEntry>>
        fun showRegistrationManualBirthplaceScreen(): Observable<Birthplace>
    }

    val input: Input
    val output: Output
}
