/*
 * Dagger subcomponent that injects the members of a ChangeEmailFragment. Its nested Factory takes
 * one fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.settings.email.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.email.ChangeEmailFragment;

@Subcomponent
public interface ChangeEmailActivityFragmentModule_BindChangeEmailFragment$ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {}
}
