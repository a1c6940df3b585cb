/*
 * Supplies new CountriesCacheDataSource objects, which need no dependencies. create always returns
 * one shared factory held in a holder class that is set up on first use, while each get builds a
 * new data source.
 */
package de.lanrovo.local.datasources;

import dagger.internal.Factory;

public final class CountriesCacheDataSource_Factory implements Factory<CountriesCacheDataSource> {
  @Override
  public CountriesCacheDataSource get() {
    return newInstance();
  }

  public static CountriesCacheDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountriesCacheDataSource newInstance() {
    return new CountriesCacheDataSource();
  }

  private static final class InstanceHolder {
    private static final CountriesCacheDataSource_Factory INSTANCE = new CountriesCacheDataSource_Factory();
  }
}
