package de.lanrovo.app.ui.reset.pin.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.puk.PinResetPukViewModel;
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModel;

/**
 * The injectors that ResetPinActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment.class,
    ResetPinActivityFragmentModule_BindPinResetSuccessFragment.class,
    ResetPinActivityFragmentModule_BindRegistrationPukFragment.class,
    ResetPinActivityFragmentModule_BindResetPinConfirmFragment.class,
    ResetPinActivityFragmentModule_BindResetPinFragment.class
})
public abstract class ResetPinActivityFragmentModule {
  private ResetPinActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(PinResetPukViewModel.class)
  abstract ViewModel bindPinResetPukViewModel(PinResetPukViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ResetSuccessViewModel.class)
  abstract ViewModel bindResetSuccessViewModel(ResetSuccessViewModel viewModel);
}
