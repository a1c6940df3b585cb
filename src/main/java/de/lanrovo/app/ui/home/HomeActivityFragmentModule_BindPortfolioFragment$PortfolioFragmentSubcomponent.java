package de.lanrovo.app.ui.home;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.portfolio.PortfolioFragment;

/**
 * Dagger subcomponent that injects one PortfolioFragment; its Factory creates a subcomponent per
 * instance.
 */
public interface HomeActivityFragmentModule_BindPortfolioFragment$PortfolioFragmentSubcomponent extends AndroidInjector<PortfolioFragment> {
    interface Factory extends AndroidInjector.Factory<PortfolioFragment> {}
}
