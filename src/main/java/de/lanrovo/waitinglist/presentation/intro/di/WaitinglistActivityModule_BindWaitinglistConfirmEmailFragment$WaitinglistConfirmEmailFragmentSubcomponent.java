/*
 * Declares the injector that fills a WaitinglistConfirmEmailFragment's dependencies.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailFragment;

@Subcomponent
public interface WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment$WaitinglistConfirmEmailFragmentSubcomponent extends AndroidInjector<WaitinglistConfirmEmailFragment> {
    /**
     * Its create takes the fragment instance and returns an injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaitinglistConfirmEmailFragment> {
    }
}
