package de.lanrovo.app.ui.trade.overview;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.date.DateFormatter;

/**
 * Writes each field directly with no null check; each setter works independently of the other.
 */
public final class BaseTradeOverviewFragment_MembersInjector {
  public static void injectViewModelFactory(BaseTradeOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateFormatter(BaseTradeOverviewFragment instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
