/*
 * Declares the injector subcomponent for FourthlinePermissionFragment; it lists no modules, so
 * every dependency the fragment needs must come from an enclosing component.
 */
package de.lanrovo.kyc.fourthline.presentation.permission.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionFragment;

@Subcomponent
public interface FourthlinePermissionActivityModule_BindPermissionFragment$FourthlinePermissionFragmentSubcomponent extends AndroidInjector<FourthlinePermissionFragment> {

  @Subcomponent.Factory

  public interface Factory extends AndroidInjector.Factory<FourthlinePermissionFragment> {
  }
}
