/*
 * Writes the view model factory, error dialog creator and feature flag provider into a
 * WaitinglistPositionFragment's fields, one static method each, with no shared state and no
 * required order.
 */
package de.lanrovo.waitinglist.presentation.position;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class WaitinglistPositionFragment_MembersInjector {
    /**
     * Direct assignment needs the target field to be non-private and reachable from this package.
     * The annotation names that field by its fully qualified path.
     */
    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment.viewModelFactory")
    public static void injectViewModelFactory(WaitinglistPositionFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(WaitinglistPositionFragment instance,
            ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }

    /**
     * There is no null check, so a null provider is stored as it is.
     */
    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment.featureFlagProvider")
    public static void injectFeatureFlagProvider(WaitinglistPositionFragment instance,
            FeatureFlagProvider featureFlagProvider) {
        instance.featureFlagProvider = featureFlagProvider;
    }
}
