/*
 * Dagger factory that obtains a DateFormatter from CoreModule.provideDateFormatter, using a
 * Context taken from its provider at each get() call. create() only stores the module and the
 * provider, so no Context is fetched until get() runs.
 */
package de.lanrovo.coreandroid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.date.DateFormatter;

import javax.inject.Provider;

public final class CoreModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideDateFormatterFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatter get() {
    return provideDateFormatter(module, contextProvider.get());
  }

  public static CoreModule_ProvideDateFormatterFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideDateFormatterFactory(module, contextProvider);
  }

  public static DateFormatter provideDateFormatter(CoreModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter(context));
  }
}
