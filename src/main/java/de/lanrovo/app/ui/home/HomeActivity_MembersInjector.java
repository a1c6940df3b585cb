/*
 * Static helpers that write a ViewModelProvider.Factory and a ConnectionLostDisplayer straight
 * into the matching fields of a HomeActivity. Because the writes are plain field assignments,
 * those fields must stay visible to this package; each InjectedFieldSignature names the field it
 * fills.
 */
package de.lanrovo.app.ui.home;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.base.ConnectionLostDisplayer;

public final class HomeActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.home.HomeActivity.viewModelFactory")
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.HomeActivity.connectionLostDisplayer")
  public static void injectConnectionLostDisplayer(HomeActivity instance,
      ConnectionLostDisplayer connectionLostDisplayer) {
    instance.connectionLostDisplayer = connectionLostDisplayer;
  }
}
