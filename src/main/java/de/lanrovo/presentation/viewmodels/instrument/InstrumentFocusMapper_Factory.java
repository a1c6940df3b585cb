/*
 * Creates InstrumentFocusMapper instances that receive a CompactNumberFormatter. create stores the
 * formatter provider without calling it. get calls the provider once per mapper and passes the
 * result through newInstance, which other code can also call with a formatter it already has.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.presentation.utils.CompactNumberFormatter;

import javax.inject.Provider;

public final class InstrumentFocusMapper_Factory implements Factory<InstrumentFocusMapper> {
  private final Provider<CompactNumberFormatter> compactNumberFormatterProvider;

  public InstrumentFocusMapper_Factory(
      Provider<CompactNumberFormatter> compactNumberFormatterProvider) {
    this.compactNumberFormatterProvider = compactNumberFormatterProvider;
  }

  @Override
  public InstrumentFocusMapper get() {
    // A new mapper is built on every call, even when the formatter binding returns a shared
    // object.
    return newInstance(compactNumberFormatterProvider.get());
  }

  public static InstrumentFocusMapper_Factory create(
      Provider<CompactNumberFormatter> compactNumberFormatterProvider) {
    return new InstrumentFocusMapper_Factory(compactNumberFormatterProvider);
  }

  public static InstrumentFocusMapper newInstance(CompactNumberFormatter compactNumberFormatter) {
    return new InstrumentFocusMapper(compactNumberFormatter);
  }
}
