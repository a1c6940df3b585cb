/*
 * Included by AppearanceActivityModule. It adds the AppearanceFragment entry, together with that
 * fragment's subcomponent, to the class-keyed injector factory map of the component that installs
 * it.
 */
package de.lanrovo.app.ui.settings.appearance.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.appearance.AppearanceFragment;

/**
 * Maps AppearanceFragment to the factory of its injector, AppearanceActivityModule_BindAppearanceFragment$AppearanceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = AppearanceActivityModule_BindAppearanceFragment$AppearanceFragmentSubcomponent.class)
public abstract class AppearanceActivityModule_BindAppearanceFragment {
  /**
   * The constructor is private because the module holds annotations only.
   */
  private AppearanceActivityModule_BindAppearanceFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppearanceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppearanceActivityModule_BindAppearanceFragment$AppearanceFragmentSubcomponent.Factory builder);
}
