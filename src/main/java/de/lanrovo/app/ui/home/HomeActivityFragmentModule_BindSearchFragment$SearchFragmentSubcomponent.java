package de.lanrovo.app.ui.home;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.SearchFragment;

/**
 * Dagger subcomponent that injects one SearchFragment; its Factory creates a subcomponent per
 * instance.
 */
public interface HomeActivityFragmentModule_BindSearchFragment$SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
}
