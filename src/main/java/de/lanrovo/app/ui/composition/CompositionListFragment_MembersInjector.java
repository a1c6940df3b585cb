/*
 * Static setter that Dagger calls to put a ViewModelProvider.Factory into the fragment's
 * non-private viewModelFactory field, with no null check.
 */
package de.lanrovo.app.ui.composition;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class CompositionListFragment_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.ui.composition.CompositionListFragment.viewModelFactory")
    public static void injectViewModelFactory(CompositionListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
