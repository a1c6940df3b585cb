package de.lanrovo.app.ui.trade.limitprice;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.date.DateFormatter;

/**
 * Field setters for BaseLimitPriceFragment; neither checks for null, so a null argument is stored
 * as is.
 */
public final class BaseLimitPriceFragment_MembersInjector {
  public static void injectViewModelFactory(BaseLimitPriceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateFormatter(BaseLimitPriceFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
