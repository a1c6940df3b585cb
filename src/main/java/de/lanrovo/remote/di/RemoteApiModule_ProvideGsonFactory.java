/*
 * Supplies a Gson instance from RemoteApiModule.provideGson, which receives a Set of TypeAdapter
 * objects taken from a provider. get reads that set on each call and passes it to the static
 * helper, where a null Gson from the module raises NullPointerException.
 */
package de.lanrovo.remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.TypeAdapter;

import java.util.Set;

import javax.inject.Provider;

public final class RemoteApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final RemoteApiModule module;

  /**
   * Provider of the TypeAdapter set that is handed to the module as extra deserializers; the set
   * is read anew on every get.
   */
  private final Provider<Set<TypeAdapter>> extraDeserializersProvider;

  public RemoteApiModule_ProvideGsonFactory(RemoteApiModule module,
      Provider<Set<TypeAdapter>> extraDeserializersProvider) {
    this.module = module;
    this.extraDeserializersProvider = extraDeserializersProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, extraDeserializersProvider.get());
  }

  public static RemoteApiModule_ProvideGsonFactory create(RemoteApiModule module,
      Provider<Set<TypeAdapter>> extraDeserializersProvider) {
    return new RemoteApiModule_ProvideGsonFactory(module, extraDeserializersProvider);
  }

  public static Gson provideGson(RemoteApiModule instance, Set<TypeAdapter> extraDeserializers) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(extraDeserializers));
  }
}
