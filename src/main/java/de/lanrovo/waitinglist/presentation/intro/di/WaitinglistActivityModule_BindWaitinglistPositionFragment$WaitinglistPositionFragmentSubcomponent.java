package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment;

/**
 * Injector for WaitinglistPositionFragment. Its Factory creates one injector for each given
 * fragment instance.
 */
public interface WaitinglistActivityModule_BindWaitinglistPositionFragment$WaitinglistPositionFragmentSubcomponent extends AndroidInjector<WaitinglistPositionFragment> {
    interface Factory extends AndroidInjector.Factory<WaitinglistPositionFragment> {
    }
}
