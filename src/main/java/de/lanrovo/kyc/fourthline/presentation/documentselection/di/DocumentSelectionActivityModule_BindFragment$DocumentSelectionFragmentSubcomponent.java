package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public interface DocumentSelectionActivityModule_BindFragment$DocumentSelectionFragmentSubcomponent extends AndroidInjector<DocumentSelectionFragment> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects a single
     * DocumentSelectionFragment.
     */
    interface Factory extends AndroidInjector.Factory<DocumentSelectionFragment> {
    }
}
