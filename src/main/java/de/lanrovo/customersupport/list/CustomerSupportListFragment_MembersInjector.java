/*
 * Sets the actionNavigator field of a given CustomerSupportListFragment by direct assignment, so
 * that field must be visible within this package and is filled only after the fragment already
 * exists.
 */
package de.lanrovo.customersupport.list;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.customersupport.ActionNavigator;

public final class CustomerSupportListFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.customersupport.list.CustomerSupportListFragment.actionNavigator")
  public static void injectActionNavigator(CustomerSupportListFragment instance,
      ActionNavigator actionNavigator) {
    instance.actionNavigator = actionNavigator;
  }
}
