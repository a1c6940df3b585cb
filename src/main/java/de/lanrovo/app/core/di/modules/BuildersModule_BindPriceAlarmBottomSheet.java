/*
 * Dagger reads this module only at compile time. Naming the subcomponent in the annotation makes
 * it a child of the including component, which is what allows its Factory to be bound below.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog;

/**
 * Maps PriceAlarmBottomSheetDialog to the factory of its injector, BuildersModule_BindPriceAlarmBottomSheet$PriceAlarmBottomSheetDialogSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindPriceAlarmBottomSheet$PriceAlarmBottomSheetDialogSubcomponent.class)
public abstract class BuildersModule_BindPriceAlarmBottomSheet {
  /**
   * Private, so nothing can create or subclass this holder of declarations.
   */
  private BuildersModule_BindPriceAlarmBottomSheet() {
  }

  @Binds
  @IntoMap
  @ClassKey(PriceAlarmBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindPriceAlarmBottomSheet$PriceAlarmBottomSheetDialogSubcomponent.Factory builder);
}
