/*
 * Declares an authentication state holder whose state is changed by passing one of three actions
 * to transitionTo and watched through stateObservable.
 */
package de.lanrovo.data.managers;

import io.reactivex.rxjava3.core.Observable;

public interface AppStateManager {

  enum State {
    LoggedOut,
    LoggedIn,
    Locked,
  }

  enum AuthAction {
    Login,
    Lock,
    Logout,
  }

  boolean isLoggedIn();

  Observable<State> stateObservable();

  void transitionTo(final AuthAction authAction);
}
