/*
 * Builds SearchCollaborator objects for Dagger from three dependencies: a preview search use case,
 * a SearchModelMapper and a FeatureFlagProvider. The constructor only stores one provider per
 * dependency. Each call to get() reads all three providers and hands the values to newInstance,
 * which calls the SearchCollaborator constructor, so every call yields a new collaborator.
 * create() is a static equivalent of the constructor.
 */
package de.lanrovo.presentation.viewmodels.search.preview.collaborators;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.interactor.search.GetPreviewSearchResultsUseCase;
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper;

import javax.inject.Provider;

/**
 * Providers are held instead of values, so the dependencies are resolved only when get() runs, not
 * when the factory is built.
 */
public final class SearchCollaborator_Factory implements Factory<SearchCollaborator> {
  private final Provider<GetPreviewSearchResultsUseCase> getPreviewSearchResultsUseCaseProvider;

  private final Provider<SearchModelMapper> searchModelMapperProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public SearchCollaborator_Factory(
      Provider<GetPreviewSearchResultsUseCase> getPreviewSearchResultsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.getPreviewSearchResultsUseCaseProvider = getPreviewSearchResultsUseCaseProvider;
    this.searchModelMapperProvider = searchModelMapperProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public SearchCollaborator get() {
    // Java evaluates these arguments left to right; if one provider throws, the later ones are
    // never called and no collaborator is created.
    return newInstance(getPreviewSearchResultsUseCaseProvider.get(), searchModelMapperProvider.get(), featureFlagProvider.get());
  }

  public static SearchCollaborator_Factory create(
      Provider<GetPreviewSearchResultsUseCase> getPreviewSearchResultsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new SearchCollaborator_Factory(getPreviewSearchResultsUseCaseProvider, searchModelMapperProvider, featureFlagProvider);
  }

  /**
   * Builds the collaborator from values already in hand and skips the providers entirely.
   */
  public static SearchCollaborator newInstance(
      GetPreviewSearchResultsUseCase getPreviewSearchResultsUseCase,
      SearchModelMapper searchModelMapper, FeatureFlagProvider featureFlagProvider) {
    return new SearchCollaborator(getPreviewSearchResultsUseCase, searchModelMapper, featureFlagProvider);
  }
}
