/*
 * Declares the Dagger subcomponent that injects a PDFActivity from the securitiestransfer package.
 * It installs PDFActivityModule, and the nested Factory builds the injector for a given activity.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.securitiestransfer.pdf.PDFActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.securitiestransfer.pdf.PDFActivity;

@Subcomponent(modules = PDFActivityModule.class)
public interface BuildersModule_BindPDFActivityModule$PDFActivitySubcomponent extends AndroidInjector<PDFActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PDFActivity> {
  }
}
