/*
 * Subcomponent that injects AddressFragment with bindings from ChangeAutoAddressModule. That
 * module supplies the navigator, click tracker, translations and view model this fragment receives
 * here.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.address.AddressFragment;

@Subcomponent(modules = ChangeAutoAddressModule.class)
public interface ChangeAddressActivityFragmentModule_BindAddressFragment$AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddressFragment> {}
}
