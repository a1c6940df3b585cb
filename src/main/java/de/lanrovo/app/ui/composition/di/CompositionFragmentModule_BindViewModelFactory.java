/*
 * Dagger factory that exposes a CompositionListViewModel under the general ViewModel type. get()
 * takes the view model from viewModelProvider on every call and runs it through the module's
 * bindViewModel. It then returns that same object, upcast to ViewModel.
 */
package de.lanrovo.app.ui.composition.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModel;

import javax.inject.Provider;

public final class CompositionFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
    private final CompositionFragmentModule module;

    /**
     * Source of the concrete view model; it is resolved on each get(), not when the factory is
     * constructed.
     */
    private final Provider<CompositionListViewModel> viewModelProvider;

    public CompositionFragmentModule_BindViewModelFactory(CompositionFragmentModule module,
                                                          Provider<CompositionListViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        return bindViewModel(module, viewModelProvider.get());
    }

    public static CompositionFragmentModule_BindViewModelFactory create(CompositionFragmentModule module,
                                                                        Provider<CompositionListViewModel> viewModelProvider) {
        return new CompositionFragmentModule_BindViewModelFactory(module, viewModelProvider);
    }

    public static ViewModel bindViewModel(CompositionFragmentModule instance,
                                          CompositionListViewModel viewModel) {
        // The module method is called only for its effect. Its return value is discarded, and the
        // argument itself is what gets returned.
        instance.bindViewModel(viewModel);
        // A null view model throws NullPointerException, but only after the module call above has
        // already run.
        Preconditions.checkNotNullFromProvides(viewModel);
        return (ViewModel) viewModel;
    }
}
