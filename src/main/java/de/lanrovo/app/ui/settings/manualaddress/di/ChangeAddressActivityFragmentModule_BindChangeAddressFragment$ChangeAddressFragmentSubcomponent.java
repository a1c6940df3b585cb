/*
 * Subcomponent that injects ChangeAddressFragment, with ChangeAddressModule as the only module it
 * installs. The nested Factory builds an injector for each fragment instance passed to it.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.manualaddress.ChangeAddressFragment;

@Subcomponent(modules = ChangeAddressModule.class)
public interface ChangeAddressActivityFragmentModule_BindChangeAddressFragment$ChangeAddressFragmentSubcomponent extends AndroidInjector<ChangeAddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangeAddressFragment> {}
}
