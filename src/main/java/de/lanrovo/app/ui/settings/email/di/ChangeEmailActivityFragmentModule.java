package de.lanrovo.app.ui.settings.email.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.email.ChangeEmailViewModel;

/**
 * The injectors that ChangeEmailActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ChangeEmailActivityFragmentModule_BindChangeEmailFragment.class
})
public abstract class ChangeEmailActivityFragmentModule {
  private ChangeEmailActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(ChangeEmailViewModel.class)
  abstract ViewModel bindChangeEmailViewModel(ChangeEmailViewModel viewModel);
}
