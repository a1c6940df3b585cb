package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment;

/**
 * Injector for DocumentValidationFragment; its Factory builds one per fragment instance.
 */
public interface DocumentValidationActivityModule_BindFragment$DocumentValidationFragmentSubcomponent extends AndroidInjector<DocumentValidationFragment> {
    interface Factory extends AndroidInjector.Factory<DocumentValidationFragment> { }
}
