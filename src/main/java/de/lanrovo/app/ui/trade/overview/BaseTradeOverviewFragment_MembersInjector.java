/*
 * Stores a ViewModelProvider.Factory and a DateFormatter into a BaseTradeOverviewFragment, one
 * static method per field. Both write straight into the fields, so any instance of the class or a
 * subclass can be passed and the fields must be visible from this package.
 */
package de.lanrovo.app.ui.trade.overview;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.date.DateFormatter;

public final class BaseTradeOverviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.trade.overview.BaseTradeOverviewFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseTradeOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.overview.BaseTradeOverviewFragment.dateFormatter")
  public static void injectDateFormatter(BaseTradeOverviewFragment instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
