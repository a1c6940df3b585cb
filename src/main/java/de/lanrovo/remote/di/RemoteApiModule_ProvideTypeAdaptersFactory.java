/*
 * Hands Dagger the set of TypeAdapter objects that RemoteApiModule.provideTypeAdapters builds;
 * that method takes no dependencies, so only the module is stored.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.TypeAdapter;

import java.util.Set;

public final class RemoteApiModule_ProvideTypeAdaptersFactory implements Factory<Set<TypeAdapter>> {
  private final RemoteApiModule module;

  public RemoteApiModule_ProvideTypeAdaptersFactory(RemoteApiModule module) {
    this.module = module;
  }

  @Override
  public Set<TypeAdapter> get() {
    return provideTypeAdapters(module);
  }

  public static RemoteApiModule_ProvideTypeAdaptersFactory create(RemoteApiModule module) {
    return new RemoteApiModule_ProvideTypeAdaptersFactory(module);
  }

  public static Set<TypeAdapter> provideTypeAdapters(RemoteApiModule instance) {
    // A null set from the module throws here instead of reaching the code that registers the
    // adapters.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeAdapters());
  }
}
