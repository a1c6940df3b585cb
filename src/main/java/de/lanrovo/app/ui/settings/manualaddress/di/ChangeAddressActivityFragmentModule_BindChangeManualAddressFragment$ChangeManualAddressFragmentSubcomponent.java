/*
 * Subcomponent that injects ChangeManualAddressFragment with ChangeManualAddressModule bindings,
 * including its presenter, navigator, tracker, submit use case and view model. The nested Factory
 * builds one injector per fragment instance.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressFragment;

@Subcomponent(modules = ChangeManualAddressModule.class)
public interface ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment$ChangeManualAddressFragmentSubcomponent extends AndroidInjector<ChangeManualAddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangeManualAddressFragment> {}
}
