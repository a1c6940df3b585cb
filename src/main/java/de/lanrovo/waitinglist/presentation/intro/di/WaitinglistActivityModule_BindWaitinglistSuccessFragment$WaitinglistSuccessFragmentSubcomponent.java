/*
 * Declares the injector that fills a WaitinglistSuccessFragment's dependencies.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.success.WaitinglistSuccessFragment;

@Subcomponent
public interface WaitinglistActivityModule_BindWaitinglistSuccessFragment$WaitinglistSuccessFragmentSubcomponent extends AndroidInjector<WaitinglistSuccessFragment> {
    /**
     * Its create takes the fragment instance and returns an injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaitinglistSuccessFragment> {
    }
}
