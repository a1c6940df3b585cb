/*
 * Declares the injector that fills a WaitinglistEmailFragment's dependencies.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment;

@Subcomponent
public interface WaitinglistActivityModule_BindWaitinglistEmailFragment$WaitinglistEmailFragmentSubcomponent extends AndroidInjector<WaitinglistEmailFragment> {
    /**
     * Its create takes the fragment instance and returns an injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaitinglistEmailFragment> {
    }
}
