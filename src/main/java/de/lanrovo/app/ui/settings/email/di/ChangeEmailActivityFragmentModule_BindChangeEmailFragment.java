/*
 * Included by ChangeEmailActivityFragmentModule, which also binds ChangeEmailViewModel. This
 * module contributes the ChangeEmailFragment injector so that fragment can get its dependencies
 * from the same component.
 */
package de.lanrovo.app.ui.settings.email.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.email.ChangeEmailFragment;

/**
 * Maps ChangeEmailFragment to the factory of its injector, ChangeEmailActivityFragmentModule_BindChangeEmailFragment$ChangeEmailFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeEmailActivityFragmentModule_BindChangeEmailFragment$ChangeEmailFragmentSubcomponent.class)
public abstract class ChangeEmailActivityFragmentModule_BindChangeEmailFragment {
  /**
   * The constructor is private; the module is never meant to be instantiated.
   */
  private ChangeEmailActivityFragmentModule_BindChangeEmailFragment() {
  }

  /**
   * The ChangeEmailFragment key must be unique within a component, and Dagger rejects a duplicate
   * when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailActivityFragmentModule_BindChangeEmailFragment$ChangeEmailFragmentSubcomponent.Factory builder);
}
