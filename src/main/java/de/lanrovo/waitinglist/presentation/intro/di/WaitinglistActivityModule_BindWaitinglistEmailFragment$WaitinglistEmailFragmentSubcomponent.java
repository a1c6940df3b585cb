package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment;

/**
 * Injector for WaitinglistEmailFragment. Its Factory creates one injector for each given fragment
 * instance.
 */
public interface WaitinglistActivityModule_BindWaitinglistEmailFragment$WaitinglistEmailFragmentSubcomponent extends AndroidInjector<WaitinglistEmailFragment> {
    interface Factory extends AndroidInjector.Factory<WaitinglistEmailFragment> {
    }
}
