package de.lanrovo.app.ui.reset.installation.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModel;

/**
 * The injectors that ResetInstallationActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment.class,
    ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment.class
})
public abstract class ResetInstallationActivityFragmentModule {
  private ResetInstallationActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(ResetSuccessViewModel.class)
  abstract ViewModel bindResetSuccessViewModel(ResetSuccessViewModel viewModel);
}
