package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.puk.ChangeMobileNumberPukViewModel;

/**
 * The injectors that ChangeMobileNumberActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment.class
})
public abstract class ChangeMobileNumberActivityFragmentModule {
  private ChangeMobileNumberActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(ChangeMobileNumberPukViewModel.class)
  abstract ViewModel bindChangeMobileNumberPukViewModel(ChangeMobileNumberPukViewModel viewModel);
}
