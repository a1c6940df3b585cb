package de.lanrovo.app.ui.composition.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.composition.CompositionListFragment;

/**
 * The factory creates the injector for one CompositionListFragment instance.
 */
public interface CompositionActivityModule_BindCompositionListFragment$CompositionListFragmentSubcomponent extends AndroidInjector<CompositionListFragment> {
    interface Factory extends AndroidInjector.Factory<CompositionListFragment> {
    }
}
