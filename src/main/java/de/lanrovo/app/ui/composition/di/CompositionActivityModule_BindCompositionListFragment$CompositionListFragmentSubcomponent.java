/*
 * Dagger subcomponent that injects a CompositionListFragment using the bindings declared in
 * CompositionFragmentModule.
 */
package de.lanrovo.app.ui.composition.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.composition.CompositionListFragment;

@Subcomponent(modules = CompositionFragmentModule.class)
public interface CompositionActivityModule_BindCompositionListFragment$CompositionListFragmentSubcomponent extends AndroidInjector<CompositionListFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent, so the module's bindings can
     * depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompositionListFragment> {
    }
}
