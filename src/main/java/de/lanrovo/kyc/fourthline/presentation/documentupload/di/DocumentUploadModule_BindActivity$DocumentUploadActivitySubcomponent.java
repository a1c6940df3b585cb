package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadActivity;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public interface DocumentUploadModule_BindActivity$DocumentUploadActivitySubcomponent extends AndroidInjector<DocumentUploadActivity> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects one
     * DocumentUploadActivity.
     */
    interface Factory extends AndroidInjector.Factory<DocumentUploadActivity> {
    }
}
