/*
 * Declares the Dagger subcomponent that injects a SearchFilterBottomSheetDialogFragment, with
 * SearchFilterModule supplying bindings on top of those inherited from the parent component.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.home.search.searchfilter.di.SearchFilterModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.searchfilter.SearchFilterBottomSheetDialogFragment;

@Subcomponent(modules = SearchFilterModule.class)
public interface BuildersModule_BindSearchFilterBottomSheetDialogFragment$SearchFilterBottomSheetDialogFragmentSubcomponent extends AndroidInjector<SearchFilterBottomSheetDialogFragment> {
  /**
   * create takes the fragment itself and returns the injector that fills its injected fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchFilterBottomSheetDialogFragment> {
  }
}
