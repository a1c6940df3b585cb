package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionActivity;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public interface DocumentSelectionModule_BindActivity$DocumentSelectionActivitySubcomponent extends AndroidInjector<DocumentSelectionActivity> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects a single
     * DocumentSelectionActivity.
     */
    interface Factory extends AndroidInjector.Factory<DocumentSelectionActivity> {
    }
}
