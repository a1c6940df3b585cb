/*
 * Lets Dagger build RelativeDateTimeFormatter from an Android Context provider. The context is
 * fetched on each get call, so the formatter uses whichever Context the binding supplies.
 * newInstance is the direct route to the constructor.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelativeDateTimeFormatter_Factory implements Factory<RelativeDateTimeFormatter> {
  private final Provider<Context> contextProvider;

  public RelativeDateTimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RelativeDateTimeFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static RelativeDateTimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new RelativeDateTimeFormatter_Factory(contextProvider);
  }

  public static RelativeDateTimeFormatter newInstance(Context context) {
    return new RelativeDateTimeFormatter(context);
  }
}
