/*
 * Factory for EuropePhoneNumberSupportedRegionsRepository, whose constructor takes no arguments,
 * so get() needs no providers and builds a new repository on each call.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

public final class EuropePhoneNumberSupportedRegionsRepository_Factory implements Factory<EuropePhoneNumberSupportedRegionsRepository> {
  @Override
  public EuropePhoneNumberSupportedRegionsRepository get() {
    return newInstance();
  }

  public static EuropePhoneNumberSupportedRegionsRepository_Factory create() {
    // Every create call returns the same factory object, held in InstanceHolder and initialized
    // when that class is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static EuropePhoneNumberSupportedRegionsRepository newInstance() {
    return new EuropePhoneNumberSupportedRegionsRepository();
  }

  private static final class InstanceHolder {
    private static final EuropePhoneNumberSupportedRegionsRepository_Factory INSTANCE = new EuropePhoneNumberSupportedRegionsRepository_Factory();
  }
}
