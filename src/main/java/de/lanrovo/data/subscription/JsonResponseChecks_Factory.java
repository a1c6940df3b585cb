/*
 * Hands out one shared factory that builds JsonResponseChecks, which takes no dependencies.
 */
package de.lanrovo.data.subscription;

import dagger.internal.Factory;

public final class JsonResponseChecks_Factory implements Factory<JsonResponseChecks> {
  @Override
  public JsonResponseChecks get() {
    // The factory is shared, but each get still creates a new JsonResponseChecks.
    return newInstance();
  }

  public static JsonResponseChecks_Factory create() {
    // The holder class is initialised on first access, and the JVM runs that initialisation once.
    return InstanceHolder.INSTANCE;
  }

  public static JsonResponseChecks newInstance() {
    return new JsonResponseChecks();
  }

  private static final class InstanceHolder {
    private static final JsonResponseChecks_Factory INSTANCE = new JsonResponseChecks_Factory();
  }
}
