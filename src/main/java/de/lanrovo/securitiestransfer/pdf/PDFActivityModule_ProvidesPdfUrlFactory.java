/*
 * Supplies the PDF URL string by handing the PDFActivity from its provider to
 * PDFActivityModule.providesPdfUrl; get() reads the activity each time it is called.
 */
package de.lanrovo.securitiestransfer.pdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PDFActivityModule_ProvidesPdfUrlFactory implements Factory<String> {
  private final PDFActivityModule module;

  private final Provider<PDFActivity> activityProvider;

  public PDFActivityModule_ProvidesPdfUrlFactory(PDFActivityModule module,
      Provider<PDFActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return providesPdfUrl(module, activityProvider.get());
  }

  public static PDFActivityModule_ProvidesPdfUrlFactory create(PDFActivityModule module,
      Provider<PDFActivity> activityProvider) {
    return new PDFActivityModule_ProvidesPdfUrlFactory(module, activityProvider);
  }

  public static String providesPdfUrl(PDFActivityModule instance, PDFActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so
    // consumers of this binding can rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(instance.providesPdfUrl(activity));
  }
}
