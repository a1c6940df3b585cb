/*
 * Supplies SessionTokenStorageImpl objects, which need no dependencies. create hands out a single
 * shared factory from a holder class that is set up on first use, and each get builds a new
 * storage object.
 */
package de.lanrovo.local.datasources;

import dagger.internal.Factory;

public final class SessionTokenStorageImpl_Factory implements Factory<SessionTokenStorageImpl> {
  @Override
  public SessionTokenStorageImpl get() {
    return newInstance();
  }

  public static SessionTokenStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokenStorageImpl newInstance() {
    return new SessionTokenStorageImpl();
  }

  private static final class InstanceHolder {
    private static final SessionTokenStorageImpl_Factory INSTANCE = new SessionTokenStorageImpl_Factory();
  }
}
