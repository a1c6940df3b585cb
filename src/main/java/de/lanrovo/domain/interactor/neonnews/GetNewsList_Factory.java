/*
 * Supplies GetNewsList objects to Dagger's object graph, building each one from the
 * NeonNewsRepository that its stored provider yields when a request is made.
 */
package de.lanrovo.domain.interactor.neonnews;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.NeonNewsRepository;

import javax.inject.Provider;

public final class GetNewsList_Factory implements Factory<GetNewsList> {
  private final Provider<NeonNewsRepository> neonNewsRepositoryProvider;

  public GetNewsList_Factory(Provider<NeonNewsRepository> neonNewsRepositoryProvider) {
    this.neonNewsRepositoryProvider = neonNewsRepositoryProvider;
  }

  @Override
  public GetNewsList get() {
    // The repository is fetched here rather than in the constructor, so each get() builds a new
    // GetNewsList around whatever instance the provider returns at that moment.
    return newInstance(neonNewsRepositoryProvider.get());
  }

  public static GetNewsList_Factory create(
      Provider<NeonNewsRepository> neonNewsRepositoryProvider) {
    return new GetNewsList_Factory(neonNewsRepositoryProvider);
  }

  public static GetNewsList newInstance(NeonNewsRepository neonNewsRepository) {
    return new GetNewsList(neonNewsRepository);
  }
}
