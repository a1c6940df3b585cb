/*
 * Supplies GsonPayloadConverter instances: get reads the Gson from its provider on each call and
 * passes it to newInstance, which calls the constructor.
 */
package de.lanrovo.remote.converters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonPayloadConverter_Factory implements Factory<GsonPayloadConverter> {
  private final Provider<Gson> gsonProvider;

  public GsonPayloadConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonPayloadConverter get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonPayloadConverter_Factory create(Provider<Gson> gsonProvider) {
    return new GsonPayloadConverter_Factory(gsonProvider);
  }

  /**
   * Usable directly when a Gson object is already at hand.
   */
  public static GsonPayloadConverter newInstance(Gson gson) {
    return new GsonPayloadConverter(gson);
  }
}
