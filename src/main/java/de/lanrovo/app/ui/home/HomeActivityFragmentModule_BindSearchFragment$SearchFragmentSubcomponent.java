/*
 * Dagger subcomponent that injects a SearchFragment using SearchFragmentModule and the parent
 * component's bindings. The nested Factory takes the fragment instance and yields its injector.
 */
package de.lanrovo.app.ui.home;

import de.lanrovo.app.ui.home.search.di.SearchFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.SearchFragment;

@Subcomponent(modules = SearchFragmentModule.class)
public interface HomeActivityFragmentModule_BindSearchFragment$SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
}
