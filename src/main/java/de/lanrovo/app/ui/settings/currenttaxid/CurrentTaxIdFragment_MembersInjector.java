package de.lanrovo.app.ui.settings.currenttaxid;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes straight into the fragment's field, so that field must not be private.
 */
public final class CurrentTaxIdFragment_MembersInjector {
    public static void injectViewModelFactory(CurrentTaxIdFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Replaces any earlier value; the fragment owns the reference from here on.
        instance.viewModelFactory = viewModelFactory;
    }
}
