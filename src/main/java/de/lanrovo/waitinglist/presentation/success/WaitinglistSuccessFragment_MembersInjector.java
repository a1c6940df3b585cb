/*
 * Sets a fragment's registration navigator by assigning its non-private field directly; the
 * annotation names that field by its fully qualified name.
 */
package de.lanrovo.waitinglist.presentation.success;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

public final class WaitinglistSuccessFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.success.WaitinglistSuccessFragment.registrationNavigator")
  public static void injectRegistrationNavigator(WaitinglistSuccessFragment instance,
      RegistrationNavigator registrationNavigator) {
    instance.registrationNavigator = registrationNavigator;
  }
}
