package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadActivity;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
@Subcomponent(modules = DocumentUploadActivityModule.class)
public interface DocumentUploadModule_BindActivity$DocumentUploadActivitySubcomponent extends AndroidInjector<DocumentUploadActivity> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects one
     * DocumentUploadActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentUploadActivity> {
    }
}
