/*
 * Assembles DeleteAllTaxResidencies from a GetTaxResidencies and a DeleteTaxResidency. Both are
 * drawn from providers at get() time and passed to newInstance in that order. The two providers
 * are the factory's only state and are fixed at construction.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllTaxResidencies_Factory implements Factory<DeleteAllTaxResidencies> {
  private final Provider<GetTaxResidencies> getTaxResidenciesProvider;

  private final Provider<DeleteTaxResidency> deleteTaxResidencyProvider;

  public DeleteAllTaxResidencies_Factory(Provider<GetTaxResidencies> getTaxResidenciesProvider,
      Provider<DeleteTaxResidency> deleteTaxResidencyProvider) {
    this.getTaxResidenciesProvider = getTaxResidenciesProvider;
    this.deleteTaxResidencyProvider = deleteTaxResidencyProvider;
  }

  @Override
  public DeleteAllTaxResidencies get() {
    // Left-to-right evaluation asks the GetTaxResidencies provider first. Each get() yields a new
    // DeleteAllTaxResidencies even when the providers return shared collaborators.
    return newInstance(getTaxResidenciesProvider.get(), deleteTaxResidencyProvider.get());
  }

  public static DeleteAllTaxResidencies_Factory create(
      Provider<GetTaxResidencies> getTaxResidenciesProvider,
      Provider<DeleteTaxResidency> deleteTaxResidencyProvider) {
    return new DeleteAllTaxResidencies_Factory(getTaxResidenciesProvider,
        deleteTaxResidencyProvider);
  }

  public static DeleteAllTaxResidencies newInstance(GetTaxResidencies getTaxResidencies,
      DeleteTaxResidency deleteTaxResidency) {
    // The parameter order mirrors the constructor's: getter first, then deleter.
    return new DeleteAllTaxResidencies(getTaxResidencies, deleteTaxResidency);
  }
}
