package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.success.WaitinglistSuccessFragment;

/**
 * Injector for WaitinglistSuccessFragment. Its Factory creates one injector for each given
 * fragment instance.
 */
public interface WaitinglistActivityModule_BindWaitinglistSuccessFragment$WaitinglistSuccessFragmentSubcomponent extends AndroidInjector<WaitinglistSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<WaitinglistSuccessFragment> {
    }
}
