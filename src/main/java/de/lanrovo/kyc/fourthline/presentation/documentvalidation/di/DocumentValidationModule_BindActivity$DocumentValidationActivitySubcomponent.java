/*
 * Dagger subcomponent that injects a DocumentValidationActivity with bindings from
 * DocumentValidationActivityModule; the parent graph builds it through the nested Factory from the
 * activity instance.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationActivity;

@Subcomponent(modules = DocumentValidationActivityModule.class)
public interface DocumentValidationModule_BindActivity$DocumentValidationActivitySubcomponent extends AndroidInjector<DocumentValidationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DocumentValidationActivity> { }
}
