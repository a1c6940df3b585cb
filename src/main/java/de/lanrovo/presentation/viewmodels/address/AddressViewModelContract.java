/*
 * Splits the address view model into two sides. Input takes search text, a chosen address id, and
 * manual-entry and reset requests. Output, which also carries everything
 * RegistrationViewModelOutput declares, offers Observables for result lists, the manual address
 * screen, a jurisdiction error and going back to the intro screen.
 */
package de.lanrovo.presentation.viewmodels.address;

import de.lanrovo.common.feature.models.Jurisdiction;
import de.lanrovo.presentation.models.AutocompleteEntry;
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry;
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import kotlin.Unit;

public interface AddressViewModelContract {
    interface Input {
        void searchAddress(String query);

        void addressEntryClicked(String addressId);

        void manualEntryClicked();

        void resetAccount();
    }

    interface Output extends RegistrationViewModelOutput {
        Observable<List<AutocompleteEntry>> resultList();
        Observable<AddressEntry> showManualAddressScreen();
        Observable<Jurisdiction> showAddressNotInJurisdictionError();
        Observable<Unit> goBackToIntroScreen();
    }

    Input getInput();
    Output getOutput();
}
