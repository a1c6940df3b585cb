/*
 * Supplies the list of debug interceptors by calling DataModule.provideDebugInterceptors with no
 * other dependency; each get() asks the module again and the list is returned as the module gives
 * it.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class DataModule_ProvideDebugInterceptorsFactory implements Factory<List<Interceptor>> {
  private final DataModule module;

  public DataModule_ProvideDebugInterceptorsFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideDebugInterceptors(module);
  }

  public static DataModule_ProvideDebugInterceptorsFactory create(DataModule module) {
    return new DataModule_ProvideDebugInterceptorsFactory(module);
  }

  public static List<Interceptor> provideDebugInterceptors(DataModule instance) {
    // An empty list passes; only a null list is rejected, with a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugInterceptors());
  }
}
