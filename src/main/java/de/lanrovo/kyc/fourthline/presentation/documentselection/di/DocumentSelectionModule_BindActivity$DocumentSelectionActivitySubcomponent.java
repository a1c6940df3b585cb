package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionActivity;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
@Subcomponent(modules = DocumentSelectionActivityModule.class)
public interface DocumentSelectionModule_BindActivity$DocumentSelectionActivitySubcomponent extends AndroidInjector<DocumentSelectionActivity> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects a single
     * DocumentSelectionActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentSelectionActivity> {
    }
}
