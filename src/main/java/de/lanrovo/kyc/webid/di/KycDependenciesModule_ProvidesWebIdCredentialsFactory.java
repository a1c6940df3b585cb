/*
 * Dagger factory for WebIdCredentials, which KycDependenciesModule.providesWebIdCredentials builds
 * without any injected input. get() delegates straight to the static helper with the stored
 * module.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.WebIdCredentials;

public final class KycDependenciesModule_ProvidesWebIdCredentialsFactory implements Factory<WebIdCredentials> {
  private final KycDependenciesModule module;

  public KycDependenciesModule_ProvidesWebIdCredentialsFactory(KycDependenciesModule module) {
    this.module = module;
  }

  @Override
  public WebIdCredentials get() {
    return providesWebIdCredentials(module);
  }

  public static KycDependenciesModule_ProvidesWebIdCredentialsFactory create(
      KycDependenciesModule module) {
    return new KycDependenciesModule_ProvidesWebIdCredentialsFactory(module);
  }

  public static WebIdCredentials providesWebIdCredentials(KycDependenciesModule instance) {
    // A null result from the module throws here instead of being returned to whatever requests the
    // credentials.
    return Preconditions.checkNotNullFromProvides(instance.providesWebIdCredentials());
  }
}
