/*
 * Defines the view model side of the transfer information screen as an Output that exposes the
 * security account number as an Observable of strings.
 */
package de.lanrovo.securitiestransfer.presentation;

import io.reactivex.rxjava3.core.Observable;

public interface TransferInformationViewModelContract {
    Output getOutput();

    interface Output {
        Observable<String> getSecurityAccountNumber();
    }
}
