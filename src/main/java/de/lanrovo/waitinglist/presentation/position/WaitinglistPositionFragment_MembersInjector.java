package de.lanrovo.waitinglist.presentation.position;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes each dependency into a field of WaitinglistPositionFragment. The three setters are
 * independent and check nothing. A null argument is stored unchanged, and a setter that is never
 * called leaves its field unset.
 */
public final class WaitinglistPositionFragment_MembersInjector {
    public static void injectViewModelFactory(WaitinglistPositionFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorDialogCreator(WaitinglistPositionFragment instance,
            ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }

    public static void injectFeatureFlagProvider(WaitinglistPositionFragment instance,
            FeatureFlagProvider featureFlagProvider) {
        instance.featureFlagProvider = featureFlagProvider;
    }
}
