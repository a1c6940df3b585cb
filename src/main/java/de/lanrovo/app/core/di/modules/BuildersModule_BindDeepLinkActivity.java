package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.deeplink.DeepLinkActivity;

/**
 * Maps DeepLinkActivity to the factory of its injector, BuildersModule_BindDeepLinkActivity$DeepLinkActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindDeepLinkActivity$DeepLinkActivitySubcomponent.class)
public abstract class BuildersModule_BindDeepLinkActivity {
  private BuildersModule_BindDeepLinkActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeepLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindDeepLinkActivity$DeepLinkActivitySubcomponent.Factory builder);
}
