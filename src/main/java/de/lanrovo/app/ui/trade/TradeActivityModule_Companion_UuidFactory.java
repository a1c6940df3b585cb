/*
 * Dagger factory that yields the String returned by TradeActivityModule.Companion.uuid(); get()
 * delegates to the static uuid(), which rejects a null result.
 */
package de.lanrovo.app.ui.trade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeActivityModule_Companion_UuidFactory implements Factory<String> {
  @Override
  public String get() {
    return uuid();
  }

  public static TradeActivityModule_Companion_UuidFactory create() {
    // The factory holds no state, so the single holder-created instance is shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String uuid() {
    return Preconditions.checkNotNullFromProvides(TradeActivityModule.Companion.uuid());
  }

  private static final class InstanceHolder {
    private static final TradeActivityModule_Companion_UuidFactory INSTANCE = new TradeActivityModule_Companion_UuidFactory();
  }
}
