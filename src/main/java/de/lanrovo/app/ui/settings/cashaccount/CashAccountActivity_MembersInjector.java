/*
 * Copies a ready ViewModelProvider.Factory into the viewModelFactory field of a
 * CashAccountActivity; both objects come from the caller and nothing is checked here.
 */
package de.lanrovo.app.ui.settings.cashaccount;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class CashAccountActivity_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity.viewModelFactory")
    public static void injectViewModelFactory(CashAccountActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
