/*
 * Dagger subcomponent that injects a DocumentValidationFragment with bindings from
 * DocumentValidationFragmentModule; the parent graph creates it through the nested Factory, which
 * receives the fragment instance to inject.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment;

@Subcomponent(modules = DocumentValidationFragmentModule.class)
public interface DocumentValidationActivityModule_BindFragment$DocumentValidationFragmentSubcomponent extends AndroidInjector<DocumentValidationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentValidationFragment> { }
}
