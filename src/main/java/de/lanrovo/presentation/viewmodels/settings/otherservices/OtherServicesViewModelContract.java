/*
 * Contract for the other services screen. Its two click inputs are each answered by an output
 * stream that wraps a navigation event in Consumable, and the close-depot event carries a Text
 * payload.
 */
package de.lanrovo.presentation.viewmodels.settings.otherservices;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface OtherServicesViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {
        void closeDepotClicked();
        void shareRegistrationClicked();
    }

    interface Output {
        Observable<Consumable<Text>> showCloseDepotScreen();

        Observable<Consumable<Unit>> showShareRegistrationScreen();
    }
}
