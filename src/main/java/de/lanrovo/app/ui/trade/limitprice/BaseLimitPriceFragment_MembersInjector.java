/*
 * Stores a ViewModelProvider.Factory and a DateFormatter into a BaseLimitPriceFragment, one static
 * method per field. Both write straight into the fields, which therefore must be visible from this
 * package, and any instance of the class or a subclass can be passed.
 */
package de.lanrovo.app.ui.trade.limitprice;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.date.DateFormatter;

public final class BaseLimitPriceFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.trade.limitprice.BaseLimitPriceFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseLimitPriceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.limitprice.BaseLimitPriceFragment.dateFormatter")
  public static void injectDateFormatter(BaseLimitPriceFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
