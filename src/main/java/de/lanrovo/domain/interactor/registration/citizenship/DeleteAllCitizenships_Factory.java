/*
 * Supplies DeleteAllCitizenships with its two collaborators, a GetCitizenships and a
 * DeleteCitizenship. Each is fetched from its own provider when get() runs. create wraps the two
 * providers, and newInstance does the construction.
 */
package de.lanrovo.domain.interactor.registration.citizenship;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllCitizenships_Factory implements Factory<DeleteAllCitizenships> {
  private final Provider<GetCitizenships> getCitizenshipsProvider;

  private final Provider<DeleteCitizenship> deleteCitizenshipProvider;

  public DeleteAllCitizenships_Factory(Provider<GetCitizenships> getCitizenshipsProvider, Provider<DeleteCitizenship> deleteCitizenshipProvider) {
    this.getCitizenshipsProvider = getCitizenshipsProvider;
    this.deleteCitizenshipProvider = deleteCitizenshipProvider;
  }

  @Override
  public DeleteAllCitizenships get() {
    // Java evaluates arguments left to right, so the GetCitizenships provider is asked before the
    // DeleteCitizenship one. Both are fetched again on every call, and each call returns a new
    // DeleteAllCitizenships.
    return newInstance(getCitizenshipsProvider.get(), deleteCitizenshipProvider.get());
  }

  public static DeleteAllCitizenships_Factory create(
      Provider<GetCitizenships> getCitizenshipsProvider,
      Provider<DeleteCitizenship> deleteCitizenshipProvider) {
    return new DeleteAllCitizenships_Factory(getCitizenshipsProvider, deleteCitizenshipProvider);
  }

  public static DeleteAllCitizenships newInstance(GetCitizenships getCitizenships,
      DeleteCitizenship deleteCitizenship) {
    return new DeleteAllCitizenships(getCitizenships, deleteCitizenship);
  }
}
