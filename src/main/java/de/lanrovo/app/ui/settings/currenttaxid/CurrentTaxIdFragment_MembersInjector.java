/*
 * Assigns a supplied ViewModelProvider.Factory to the viewModelFactory field of a
 * CurrentTaxIdFragment; it keeps no state and does no null check.
 */
package de.lanrovo.app.ui.settings.currenttaxid;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class CurrentTaxIdFragment_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdFragment.viewModelFactory")
    public static void injectViewModelFactory(CurrentTaxIdFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
