package de.lanrovo.app.ui.settings.pin.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.pin.ChangePinFragment;

/**
 * Injector for ChangePinFragment. Its Factory builds one per fragment instance.
 */
public interface ChangePinActivityFragmentModule_BindChangePinFragment$ChangePinFragmentSubcomponent extends AndroidInjector<ChangePinFragment> {
  public interface Factory extends AndroidInjector.Factory<ChangePinFragment> {}
}
