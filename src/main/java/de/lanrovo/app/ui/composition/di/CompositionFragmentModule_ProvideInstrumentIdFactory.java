/*
 * Dagger factory that derives an instrument id String from a CompositionListFragment through
 * CompositionFragmentModule. Each get() fetches the fragment from fragmentProvider and then asks
 * the module for the id. The value therefore reflects whatever fragment the provider yields at
 * that call.
 */
package de.lanrovo.app.ui.composition.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.composition.CompositionListFragment;

import javax.inject.Provider;

public final class CompositionFragmentModule_ProvideInstrumentIdFactory implements Factory<String> {
    private final CompositionFragmentModule module;

    /**
     * Yields the fragment that the module reads the instrument id from.
     */
    private final Provider<CompositionListFragment> fragmentProvider;

    public CompositionFragmentModule_ProvideInstrumentIdFactory(CompositionFragmentModule module,
                                                                Provider<CompositionListFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        return provideInstrumentId(module, fragmentProvider.get());
    }

    public static CompositionFragmentModule_ProvideInstrumentIdFactory create(
            CompositionFragmentModule module,
            Provider<CompositionListFragment> fragmentProvider) {
        return new CompositionFragmentModule_ProvideInstrumentIdFactory(module, fragmentProvider);
    }

    public static String provideInstrumentId(CompositionFragmentModule instance,
                                             CompositionListFragment fragment) {
        // checkNotNullFromProvides returns its argument, so the id passes straight through; only a
        // null id throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInstrumentId(fragment));
    }
}
