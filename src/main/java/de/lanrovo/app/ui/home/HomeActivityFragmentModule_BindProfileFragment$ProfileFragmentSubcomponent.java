package de.lanrovo.app.ui.home;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.profile.ProfileFragment;

/**
 * Dagger subcomponent that injects one ProfileFragment; its Factory creates a subcomponent per
 * instance.
 */
public interface HomeActivityFragmentModule_BindProfileFragment$ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
}
