/*
 * Produces the connection message string for Dagger by delegating to
 * MobileServerModule.provideConnectionMessage with a Gson instance and a ConnectionInfoTopic. The
 * module object is held directly rather than through a provider, so the same module serves every
 * get() call. Gson and the topic are resolved anew each time.
 */
package de.lanrovo.remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.models.topic.ConnectionInfoTopic;

import javax.inject.Provider;

public final class MobileServerModule_ProvideConnectionMessageFactory implements Factory<String> {
  private final MobileServerModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectionInfoTopic> connectionInfoTopicProvider;

  public MobileServerModule_ProvideConnectionMessageFactory(MobileServerModule module,
      Provider<Gson> gsonProvider, Provider<ConnectionInfoTopic> connectionInfoTopicProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.connectionInfoTopicProvider = connectionInfoTopicProvider;
  }

  @Override
  public String get() {
    return provideConnectionMessage(module, gsonProvider.get(), connectionInfoTopicProvider.get());
  }

  public static MobileServerModule_ProvideConnectionMessageFactory create(
      MobileServerModule module, Provider<Gson> gsonProvider,
      Provider<ConnectionInfoTopic> connectionInfoTopicProvider) {
    return new MobileServerModule_ProvideConnectionMessageFactory(module, gsonProvider, connectionInfoTopicProvider);
  }

  public static String provideConnectionMessage(MobileServerModule instance, Gson gson,
      ConnectionInfoTopic connectionInfoTopic) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this String binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionMessage(gson, connectionInfoTopic));
  }
}
