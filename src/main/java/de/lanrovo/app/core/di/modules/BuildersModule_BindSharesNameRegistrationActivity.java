/*
 * The module does two things for SharesNameRegistrationActivity at build time. It registers the
 * subcomponent as a child of the including component, and it adds that subcomponent's Factory to
 * the injector map.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity;

/**
 * Maps SharesNameRegistrationActivity to the factory of its injector, BuildersModule_BindSharesNameRegistrationActivity$SharesNameRegistrationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSharesNameRegistrationActivity$SharesNameRegistrationActivitySubcomponent.class)
public abstract class BuildersModule_BindSharesNameRegistrationActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private BuildersModule_BindSharesNameRegistrationActivity() {
  }

  /**
   * If this entry is left out, the activity still compiles, but its injection finds no factory
   * under its class.
   */
  @Binds
  @IntoMap
  @ClassKey(SharesNameRegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSharesNameRegistrationActivity$SharesNameRegistrationActivitySubcomponent.Factory builder);
}
