package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
@Subcomponent(modules = DocumentUploadFragmentModule.class)
public interface DocumentUploadActivityModule_BindFragment$DocumentUploadFragmentSubcomponent extends AndroidInjector<DocumentUploadFragment> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects one
     * DocumentUploadFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentUploadFragment> {
    }
}
