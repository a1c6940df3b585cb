/*
 * Declares the Dagger subcomponent that injects a PriceAlarmBottomSheetDialog. It installs
 * PriceAlarmBottomSheetModule so those bindings are visible to the dialog, and the nested Factory
 * builds the injector for the dialog instance passed to create.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.pricealarms.di.PriceAlarmBottomSheetModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog;

@Subcomponent(modules = PriceAlarmBottomSheetModule.class)
public interface BuildersModule_BindPriceAlarmBottomSheet$PriceAlarmBottomSheetDialogSubcomponent extends AndroidInjector<PriceAlarmBottomSheetDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PriceAlarmBottomSheetDialog> {
  }
}
