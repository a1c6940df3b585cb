/*
 * Assigns a TradeManager and a ConnectionLostDisplayer into the matching fields of a
 * TradeActivity, one static method per field, with each target field named in its annotation. The
 * methods only store their argument, so the fields must be reachable from this package.
 */
package de.lanrovo.app.ui.trade;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

public final class TradeActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.trade.TradeActivity.tradeManager")
  public static void injectTradeManager(TradeActivity instance, TradeManager tradeManager) {
    instance.tradeManager = tradeManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.TradeActivity.connectionLostDisplayer")
  public static void injectConnectionLostDisplayer(TradeActivity instance,
      ConnectionLostDisplayer connectionLostDisplayer) {
    instance.connectionLostDisplayer = connectionLostDisplayer;
  }
}
