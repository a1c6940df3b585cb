/*
 * Fragment injectors live in the same kind of class-keyed map as activity injectors. This module
 * adds SearchFilterBottomSheetDialogFragment's entry to whichever component includes it, with the
 * subcomponent attribute supplying the Factory type that the binding below needs.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.search.searchfilter.SearchFilterBottomSheetDialogFragment;

/**
 * Maps SearchFilterBottomSheetDialogFragment to the factory of its injector, BuildersModule_BindSearchFilterBottomSheetDialogFragment$SearchFilterBottomSheetDialogFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSearchFilterBottomSheetDialogFragment$SearchFilterBottomSheetDialogFragmentSubcomponent.class)
public abstract class BuildersModule_BindSearchFilterBottomSheetDialogFragment {
  /**
   * Private, so the abstract class serves only as a Dagger declaration.
   */
  private BuildersModule_BindSearchFilterBottomSheetDialogFragment() {
  }

  /**
   * Lookup is by exact class. An instance of a subclass of SearchFilterBottomSheetDialogFragment
   * would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFilterBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSearchFilterBottomSheetDialogFragment$SearchFilterBottomSheetDialogFragmentSubcomponent.Factory builder);
}
