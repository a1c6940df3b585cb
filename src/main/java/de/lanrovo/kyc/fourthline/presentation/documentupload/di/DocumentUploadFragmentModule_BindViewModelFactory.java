/*
 * Builds the upload fragment's ViewModel from four dependencies: the data collection, document and
 * location repositories and a scheduler provider. They are passed to the module's bindViewModel.
 * get() resolves each Provider first, while create() and the static bindViewModel let callers
 * build the factory or run the same step directly. Unlike the selection factory, this one never
 * receives the fragment itself.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository;
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository;
import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository;

import javax.inject.Provider;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentUploadFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final DocumentUploadFragmentModule module;

  /**
   * The providers are stored unresolved, and get() resolves all four again on every call.
   */
  private final Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider;

  private final Provider<FourthlineDocumentRepository> fourthlineDocumentRepositoryProvider;

  private final Provider<FourthlineLocationRepository> fourthlineLocationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DocumentUploadFragmentModule_BindViewModelFactory(DocumentUploadFragmentModule module,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider,
      Provider<FourthlineDocumentRepository> fourthlineDocumentRepositoryProvider,
      Provider<FourthlineLocationRepository> fourthlineLocationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataCollectionRepositoryProvider = dataCollectionRepositoryProvider;
    this.fourthlineDocumentRepositoryProvider = fourthlineDocumentRepositoryProvider;
    this.fourthlineLocationRepositoryProvider = fourthlineLocationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // All four providers are resolved before the module is called, so a failure in any one of them
    // stops the ViewModel from being built.
    return bindViewModel(module, dataCollectionRepositoryProvider.get(), fourthlineDocumentRepositoryProvider.get(), fourthlineLocationRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Does the same as the constructor and takes the same five arguments in the same order.
   */
  public static DocumentUploadFragmentModule_BindViewModelFactory create(
      DocumentUploadFragmentModule module,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider,
      Provider<FourthlineDocumentRepository> fourthlineDocumentRepositoryProvider,
      Provider<FourthlineLocationRepository> fourthlineLocationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DocumentUploadFragmentModule_BindViewModelFactory(module, dataCollectionRepositoryProvider, fourthlineDocumentRepositoryProvider, fourthlineLocationRepositoryProvider, schedulerProvider);
  }

  public static ViewModel bindViewModel(DocumentUploadFragmentModule instance,
      FourthlineDataCollectionRepository dataCollectionRepository,
      FourthlineDocumentRepository fourthlineDocumentRepository,
      FourthlineLocationRepository fourthlineLocationRepository,
      SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException instead of returning null when the module's bindViewModel
    // yields null, so callers get either a ViewModel or an exception.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(dataCollectionRepository, fourthlineDocumentRepository, fourthlineLocationRepository, schedulerProvider));
  }
}
