/*
 * Subcomponent that injects a CurrentTaxIdFragment using the bindings from CurrentTaxIdModule.
 */
package de.lanrovo.app.ui.settings.currenttaxid.di;

import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdFragment;

@Subcomponent(modules = CurrentTaxIdModule.class)
public interface CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment$CurrentTaxIdFragmentSubcomponent extends AndroidInjector<CurrentTaxIdFragment> {
    /**
     * Dagger implements this factory; calling its create with a fragment yields the injector for
     * that fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CurrentTaxIdFragment> {
    }
}
