/*
 * Supplies a Boolean authentication flag by passing the PDFActivity from its provider to
 * PDFActivityModule.providesAuthenticatedFlag.
 */
package de.lanrovo.securitiestransfer.pdf;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFActivityModule_ProvidesAuthenticatedFlagFactory implements Factory<Boolean> {
  private final PDFActivityModule module;

  private final Provider<PDFActivity> activityProvider;

  public PDFActivityModule_ProvidesAuthenticatedFlagFactory(PDFActivityModule module,
      Provider<PDFActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static helper is autoboxed here to satisfy Factory<Boolean>.
    return providesAuthenticatedFlag(module, activityProvider.get());
  }

  public static PDFActivityModule_ProvidesAuthenticatedFlagFactory create(PDFActivityModule module,
      Provider<PDFActivity> activityProvider) {
    return new PDFActivityModule_ProvidesAuthenticatedFlagFactory(module, activityProvider);
  }

  /**
   * Returns a primitive boolean, which can't be null, so unlike the sibling factories this one
   * skips checkNotNullFromProvides.
   */
  public static boolean providesAuthenticatedFlag(PDFActivityModule instance,
      PDFActivity activity) {
    return instance.providesAuthenticatedFlag(activity);
  }
}
