/*
 * Supplies FourthlineDataCollectionRepository to the Dagger graph by calling the module's
 * provideDataCollectionRepository on every get. It keeps no cached instance, so any reuse of a
 * single repository must come from scoping in the component that wraps this factory.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository;

public final class KycFourthlineDependenciesModule_ProvideDataCollectionRepositoryFactory implements Factory<FourthlineDataCollectionRepository> {
  private final KycFourthlineDependenciesModule module;

  public KycFourthlineDependenciesModule_ProvideDataCollectionRepositoryFactory(
      KycFourthlineDependenciesModule module) {
    this.module = module;
  }

  @Override
  public FourthlineDataCollectionRepository get() {
    return provideDataCollectionRepository(module);
  }

  public static KycFourthlineDependenciesModule_ProvideDataCollectionRepositoryFactory create(
      KycFourthlineDependenciesModule module) {
    return new KycFourthlineDependenciesModule_ProvideDataCollectionRepositoryFactory(module);
  }

  public static FourthlineDataCollectionRepository provideDataCollectionRepository(
      KycFourthlineDependenciesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing repository fails at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDataCollectionRepository());
  }
}
