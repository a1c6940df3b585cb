/*
 * Injects a ViewModelProvider.Factory into PDFActivity by writing the viewModelFactory field
 * directly, which requires that field to be non-private.
 */
package de.lanrovo.securitiestransfer.pdf;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class PDFActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.securitiestransfer.pdf.PDFActivity.viewModelFactory")
  public static void injectViewModelFactory(PDFActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
