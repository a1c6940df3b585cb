/*
 * Declares the Dagger subcomponent that injects a ChangeManualAddressActivity. It installs
 * ChangeAddressActivityFragmentModule, so that module's bindings become available to the activity,
 * and the nested Factory creates its injector.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.manualaddress.di.ChangeAddressActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressActivity;

@Subcomponent(modules = ChangeAddressActivityFragmentModule.class)
public interface BuildersModule_BindChangeManualAddressActivity$ChangeManualAddressActivitySubcomponent extends AndroidInjector<ChangeManualAddressActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeManualAddressActivity> {
  }
}
