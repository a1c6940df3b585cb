package de.lanrovo.app.ui.home;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.home.HomeViewModel;

/**
 * The injectors that HomeActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    HomeActivityFragmentModule_BindOrderManagerFragment.class,
    HomeActivityFragmentModule_BindPortfolioFragment.class,
    HomeActivityFragmentModule_BindProfileFragment.class,
    HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment.class,
    HomeActivityFragmentModule_BindSearchFragment.class
})
public abstract class HomeActivityFragmentModule {
  private HomeActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(HomeViewModel.class)
  abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);
}
