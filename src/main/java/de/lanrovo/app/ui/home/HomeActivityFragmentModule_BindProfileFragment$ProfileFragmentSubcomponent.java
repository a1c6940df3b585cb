/*
 * Dagger subcomponent that injects a ProfileFragment with the bindings from ProfileFragmentModule
 * and its parent component. The nested Factory turns a fragment instance into its injector.
 */
package de.lanrovo.app.ui.home;

import de.lanrovo.app.ui.home.profile.di.ProfileFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.profile.ProfileFragment;

@Subcomponent(modules = ProfileFragmentModule.class)
public interface HomeActivityFragmentModule_BindProfileFragment$ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
}
