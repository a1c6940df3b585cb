package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
@Subcomponent(modules = DocumentSelectionFragmentModule.class)
public interface DocumentSelectionActivityModule_BindFragment$DocumentSelectionFragmentSubcomponent extends AndroidInjector<DocumentSelectionFragment> {

    /**
     * Dagger implements this factory; it creates the subcomponent that injects a single
     * DocumentSelectionFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentSelectionFragment> {
    }
}
