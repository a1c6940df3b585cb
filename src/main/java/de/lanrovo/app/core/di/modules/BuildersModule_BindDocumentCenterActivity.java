/*
 * Registers DocumentCenterActivity's injector by declaring its subcomponent and putting the
 * subcomponent's Factory into the injector map under the activity's class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity;

/**
 * Maps DocumentCenterActivity to the factory of its injector, BuildersModule_BindDocumentCenterActivity$DocumentCenterActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindDocumentCenterActivity$DocumentCenterActivitySubcomponent.class)
public abstract class BuildersModule_BindDocumentCenterActivity {
  /**
   * Private; Dagger reads the module only through its annotations.
   */
  private BuildersModule_BindDocumentCenterActivity() {
  }

  /**
   * Dagger passes in the generated subcomponent's Factory and stores it as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindDocumentCenterActivity$DocumentCenterActivitySubcomponent.Factory builder);
}
