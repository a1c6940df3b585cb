package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressFragment;

/**
 * Injector for ChangeManualAddressFragment; its Factory builds one subcomponent per fragment
 * instance passed in.
 */
public interface ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment$ChangeManualAddressFragmentSubcomponent extends AndroidInjector<ChangeManualAddressFragment> {
    public interface Factory extends AndroidInjector.Factory<ChangeManualAddressFragment> {}
}
