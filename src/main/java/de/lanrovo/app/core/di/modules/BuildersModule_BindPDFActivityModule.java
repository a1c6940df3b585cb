package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.securitiestransfer.pdf.PDFActivity;

/**
 * Maps PDFActivity to the factory of its injector, BuildersModule_BindPDFActivityModule$PDFActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindPDFActivityModule$PDFActivitySubcomponent.class)
public abstract class BuildersModule_BindPDFActivityModule {
  private BuildersModule_BindPDFActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(PDFActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindPDFActivityModule$PDFActivitySubcomponent.Factory builder);
}
