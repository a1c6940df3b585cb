/*
 * Builds InstrumentHeaderViewModelMapper instances around a DateFormatter; this mapper type is
 * what InstrumentHeaderViewModel_Factory takes through its mapperProvider. create only wraps the
 * provider, get resolves it once per call, and newInstance performs the construction either way.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.date.DateFormatter;

import javax.inject.Provider;

public final class InstrumentHeaderViewModelMapper_Factory implements Factory<InstrumentHeaderViewModelMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public InstrumentHeaderViewModelMapper_Factory(
      Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public InstrumentHeaderViewModelMapper get() {
    // Each call constructs a separate mapper.
    return newInstance(dateFormatterProvider.get());
  }

  public static InstrumentHeaderViewModelMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new InstrumentHeaderViewModelMapper_Factory(dateFormatterProvider);
  }

  public static InstrumentHeaderViewModelMapper newInstance(DateFormatter dateFormatter) {
    return new InstrumentHeaderViewModelMapper(dateFormatter);
  }
}
