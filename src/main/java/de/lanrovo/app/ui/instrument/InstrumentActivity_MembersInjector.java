/*
 * Writes a FeatureFlagProvider into InstrumentActivity's field by plain assignment, so that field
 * must be reachable from this package.
 */
package de.lanrovo.app.ui.instrument;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;

public final class InstrumentActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentActivity.featureFlagProvider")
  public static void injectFeatureFlagProvider(InstrumentActivity instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }
}
