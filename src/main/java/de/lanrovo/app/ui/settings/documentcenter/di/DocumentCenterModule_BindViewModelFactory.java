/*
 * Dagger factory exposing the document center view model as a ViewModel; each get() fetches an
 * instance from the provider and hands it to bindViewModel below.
 */
package de.lanrovo.app.ui.settings.documentcenter.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel;

import javax.inject.Provider;

public final class DocumentCenterModule_BindViewModelFactory implements Factory<ViewModel> {
    private final DocumentCenterModule module;

    private final Provider<DocumentCenterViewModel> viewModelProvider;

    public DocumentCenterModule_BindViewModelFactory(DocumentCenterModule module,
            Provider<DocumentCenterViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        return bindViewModel(module, viewModelProvider.get());
    }

    public static DocumentCenterModule_BindViewModelFactory create(DocumentCenterModule module,
            Provider<DocumentCenterViewModel> viewModelProvider) {
        return new DocumentCenterModule_BindViewModelFactory(module, viewModelProvider);
    }

    /**
     * Passes the instance to the module's bindViewModel and discards any result. It then fails
     * with NullPointerException if the instance is null; on success the argument itself is
     * returned, typed as ViewModel.
     */
    public static ViewModel bindViewModel(DocumentCenterModule instance,
            DocumentCenterViewModel viewModel) {
        instance.bindViewModel(viewModel);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
