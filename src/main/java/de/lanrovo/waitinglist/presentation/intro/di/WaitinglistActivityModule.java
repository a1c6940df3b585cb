package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Module;

/**
 * The injectors that WaitinglistActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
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
}
