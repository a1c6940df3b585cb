/*
 * Declares the injector that fills a WaitinglistPositionFragment's dependencies.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment;

@Subcomponent
public interface WaitinglistActivityModule_BindWaitinglistPositionFragment$WaitinglistPositionFragmentSubcomponent extends AndroidInjector<WaitinglistPositionFragment> {
    /**
     * Its create takes the fragment instance and returns an injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaitinglistPositionFragment> {
    }
}
