/*
 * Supplies the CertificatePinner by calling DataModule.provideCertificatePinner, which takes no
 * other dependency; each get() asks the module again and a null result raises an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class DataModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final DataModule module;

  public DataModule_ProvideCertificatePinnerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public static DataModule_ProvideCertificatePinnerFactory create(DataModule module) {
    return new DataModule_ProvideCertificatePinnerFactory(module);
  }

  /**
   * Static, so a pinner can be obtained from a module instance without building this factory.
   */
  public static CertificatePinner provideCertificatePinner(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner());
  }
}
