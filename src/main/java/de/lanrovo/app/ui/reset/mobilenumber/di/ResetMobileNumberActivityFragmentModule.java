package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.puk.MobileNumberResetPukViewModel;
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModel;

/**
 * The injectors that ResetMobileNumberActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment.class,
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment.class,
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment.class,
    ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment.class
})
public abstract class ResetMobileNumberActivityFragmentModule {
  private ResetMobileNumberActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(MobileNumberResetPukViewModel.class)
  abstract ViewModel bindMobileNumberResetPukViewModel(MobileNumberResetPukViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ResetSuccessViewModel.class)
  abstract ViewModel bindResetSuccessViewModel(ResetSuccessViewModel viewModel);
}
