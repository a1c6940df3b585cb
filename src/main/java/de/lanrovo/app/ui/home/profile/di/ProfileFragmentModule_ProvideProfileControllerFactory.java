/*
 * Dagger factory for ProfileController that keeps the module instance and calls its
 * provideProfileController on every get(). Nothing is cached here, so each call yields whatever
 * that module method returns.
 */
package de.lanrovo.app.ui.home.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.profile.controllers.ProfileController;

public final class ProfileFragmentModule_ProvideProfileControllerFactory implements Factory<ProfileController> {
  private final ProfileFragmentModule module;

  public ProfileFragmentModule_ProvideProfileControllerFactory(ProfileFragmentModule module) {
    this.module = module;
  }

  @Override
  public ProfileController get() {
    return provideProfileController(module);
  }

  public static ProfileFragmentModule_ProvideProfileControllerFactory create(
      ProfileFragmentModule module) {
    return new ProfileFragmentModule_ProvideProfileControllerFactory(module);
  }

  public static ProfileController provideProfileController(ProfileFragmentModule instance) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileController());
  }
}
