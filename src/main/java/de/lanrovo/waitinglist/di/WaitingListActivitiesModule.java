package de.lanrovo.waitinglist.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.waitinglist.presentation.verification.WaitinglistEmailVerificationViewModel;

/**
 * The injectors that WaitingListActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    WaitingListActivitiesModule_BindWaitinglistActivity.class,
    WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity.class
})
public abstract class WaitingListActivitiesModule {
  private WaitingListActivitiesModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(WaitinglistEmailVerificationViewModel.class)
  abstract ViewModel bindWaitinglistEmailVerificationViewModel(WaitinglistEmailVerificationViewModel viewModel);
}
