/*
 * Declares an output-only view model contract whose single stream emits Text for the help center.
 */
package de.lanrovo.presentation.viewmodels.settings.cashaccount;

import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

public interface CashAccountViewModelContract {

    Output getOutput();

    interface Output {
        Observable<Text> helpCenterOutput();
    }
}
