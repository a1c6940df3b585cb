package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailViewModel;
import de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailViewModel;
import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionViewModel;

/**
 * The injectors that WaitinglistActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment.class,
    WaitinglistActivityModule_BindWaitinglistEmailFragment.class,
    WaitinglistActivityModule_BindWaitinglistPositionFragment.class,
    WaitinglistActivityModule_BindWaitinglistSuccessFragment.class
})
public abstract class WaitinglistActivityModule {
  private WaitinglistActivityModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(WaitinglistEmailViewModel.class)
  abstract ViewModel bindWaitinglistEmailViewModel(WaitinglistEmailViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(WaitinglistConfirmEmailViewModel.class)
  abstract ViewModel bindWaitinglistConfirmEmailViewModel(WaitinglistConfirmEmailViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(WaitinglistPositionViewModel.class)
  abstract ViewModel bindWaitinglistPositionViewModel(WaitinglistPositionViewModel viewModel);
}
