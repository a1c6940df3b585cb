/*
 * Exposes the module's protocol version as an Integer binding for Dagger, boxing the int that
 * MobileServerModule.provideMobileServerProtocolVersion returns.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;

public final class MobileServerModule_ProvideMobileServerProtocolVersionFactory implements Factory<Integer> {
  private final MobileServerModule module;

  public MobileServerModule_ProvideMobileServerProtocolVersionFactory(MobileServerModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideMobileServerProtocolVersion(module);
  }

  public static MobileServerModule_ProvideMobileServerProtocolVersionFactory create(
      MobileServerModule module) {
    return new MobileServerModule_ProvideMobileServerProtocolVersionFactory(module);
  }

  /**
   * Returns a primitive, so no null check is needed here, unlike the factories for object
   * bindings.
   */
  public static int provideMobileServerProtocolVersion(MobileServerModule instance) {
    return instance.provideMobileServerProtocolVersion();
  }
}
