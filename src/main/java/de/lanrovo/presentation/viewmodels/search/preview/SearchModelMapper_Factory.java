/*
 * Supplies SearchModelMapper instances, which need no dependencies. get() builds a new mapper on
 * each call, while create() returns one shared factory.
 */
package de.lanrovo.presentation.viewmodels.search.preview;

import dagger.internal.Factory;

public final class SearchModelMapper_Factory implements Factory<SearchModelMapper> {
  @Override
  public SearchModelMapper get() {
    return newInstance();
  }

  public static SearchModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchModelMapper newInstance() {
    return new SearchModelMapper();
  }

  /**
   * JVM class initialization is lazy and thread-safe, so INSTANCE is created on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final SearchModelMapper_Factory INSTANCE = new SearchModelMapper_Factory();
  }
}
