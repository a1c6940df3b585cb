package de.lanrovo.app.ui.home;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.portfolio.PortfolioFragment;

/**
 * Maps PortfolioFragment to the factory of its injector, HomeActivityFragmentModule_BindPortfolioFragment$PortfolioFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = HomeActivityFragmentModule_BindPortfolioFragment$PortfolioFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule_BindPortfolioFragment {
  private HomeActivityFragmentModule_BindPortfolioFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PortfolioFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivityFragmentModule_BindPortfolioFragment$PortfolioFragmentSubcomponent.Factory builder);
}
