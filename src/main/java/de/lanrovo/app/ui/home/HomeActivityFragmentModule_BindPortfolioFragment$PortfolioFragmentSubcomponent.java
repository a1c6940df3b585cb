/*
 * Dagger subcomponent that injects a PortfolioFragment, drawing on PortfolioFragmentModule and on
 * whatever the parent component provides. Its Factory takes the fragment instance and returns the
 * injector for it.
 */
package de.lanrovo.app.ui.home;

import de.lanrovo.app.ui.home.portfolio.di.PortfolioFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.portfolio.PortfolioFragment;

@Subcomponent(modules = PortfolioFragmentModule.class)
public interface HomeActivityFragmentModule_BindPortfolioFragment$PortfolioFragmentSubcomponent extends AndroidInjector<PortfolioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PortfolioFragment> {}
}
