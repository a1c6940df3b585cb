package de.lanrovo.waitinglist.di;

import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity;

/**
 * Injector for WaitinglistActivity. Its Factory creates one injector bound to each activity
 * instance passed in.
 */
public interface WaitingListActivitiesModule_BindWaitinglistActivity$waiting_list_release$WaitinglistActivitySubcomponent extends AndroidInjector<WaitinglistActivity> {
  interface Factory extends AndroidInjector.Factory<WaitinglistActivity> {}
}
