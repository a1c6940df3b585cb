/*
 * Supplies RegistrationRemoteDataSource objects to Dagger from three providers: the registration
 * API, its nested PersonalApi and the document upload API. get() resolves all three and hands them
 * to newInstance, the only place the constructor is called. A change to the constructor's
 * parameters therefore means changing newInstance, create and the fields together.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.DocumentUploadApi;
import de.lanrovo.remote.apis.RegistrationApi;

import javax.inject.Provider;

public final class RegistrationRemoteDataSource_Factory implements Factory<RegistrationRemoteDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<RegistrationApi.PersonalApi> personalApiProvider;

  private final Provider<DocumentUploadApi> documentUploadApiProvider;

  public RegistrationRemoteDataSource_Factory(Provider<RegistrationApi> registrationApiProvider,
      Provider<RegistrationApi.PersonalApi> personalApiProvider,
      Provider<DocumentUploadApi> documentUploadApiProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.personalApiProvider = personalApiProvider;
    this.documentUploadApiProvider = documentUploadApiProvider;
  }

  @Override
  public RegistrationRemoteDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // registration API, then PersonalApi, then upload API. Each call returns a new data source.
    return newInstance(registrationApiProvider.get(), personalApiProvider.get(), documentUploadApiProvider.get());
  }

  public static RegistrationRemoteDataSource_Factory create(
      Provider<RegistrationApi> registrationApiProvider, Provider<RegistrationApi.PersonalApi> personalApiProvider,
      Provider<DocumentUploadApi> documentUploadApiProvider) {
    return new RegistrationRemoteDataSource_Factory(registrationApiProvider, personalApiProvider, documentUploadApiProvider);
  }

  public static RegistrationRemoteDataSource newInstance(RegistrationApi registrationApi,
      RegistrationApi.PersonalApi personalApi, DocumentUploadApi documentUploadApi) {
    return new RegistrationRemoteDataSource(registrationApi, personalApi, documentUploadApi);
  }
}
