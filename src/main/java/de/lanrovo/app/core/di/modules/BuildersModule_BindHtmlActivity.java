package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity;

/**
 * Maps AuthorizedWebViewActivity to the factory of its injector, BuildersModule_BindHtmlActivity$AuthorizedWebViewActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindHtmlActivity$AuthorizedWebViewActivitySubcomponent.class)
public abstract class BuildersModule_BindHtmlActivity {
  private BuildersModule_BindHtmlActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AuthorizedWebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindHtmlActivity$AuthorizedWebViewActivitySubcomponent.Factory builder);
}
