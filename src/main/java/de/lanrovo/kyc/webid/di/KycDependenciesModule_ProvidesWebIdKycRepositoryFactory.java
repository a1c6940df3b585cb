/*
 * Dagger factory that builds a WebIdKycRepository through
 * KycDependenciesModule.providesWebIdKycRepository, from a WebIdDataSource, a WebIdSdkWrapper and
 * a DateFormatter. The constructor and create() only store the module and the three providers.
 * get() pulls each dependency and passes them with the module to the static helper.
 * WebIdKycRepository is also the input type that the KycRepository binding and the activity
 * ViewModel factory ask for.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.data.datasources.user.WebIdDataSource;
import de.lanrovo.kyc.webid.WebIdKycRepository;

import javax.inject.Provider;

public final class KycDependenciesModule_ProvidesWebIdKycRepositoryFactory implements Factory<WebIdKycRepository> {
  private final KycDependenciesModule module;

  private final Provider<WebIdDataSource> webIdDataSourceProvider;

  private final Provider<WebIdSdkWrapper> webIdSdkWrapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public KycDependenciesModule_ProvidesWebIdKycRepositoryFactory(KycDependenciesModule module,
      Provider<WebIdDataSource> webIdDataSourceProvider,
      Provider<WebIdSdkWrapper> webIdSdkWrapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.module = module;
    this.webIdDataSourceProvider = webIdDataSourceProvider;
    this.webIdSdkWrapperProvider = webIdSdkWrapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public WebIdKycRepository get() {
    // The providers are resolved in argument order on every call, and the module method is invoked
    // again each time, because this factory holds no cached repository.
    return providesWebIdKycRepository(module, webIdDataSourceProvider.get(), webIdSdkWrapperProvider.get(), dateFormatterProvider.get());
  }

  public static KycDependenciesModule_ProvidesWebIdKycRepositoryFactory create(
      KycDependenciesModule module, Provider<WebIdDataSource> webIdDataSourceProvider,
      Provider<WebIdSdkWrapper> webIdSdkWrapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new KycDependenciesModule_ProvidesWebIdKycRepositoryFactory(module, webIdDataSourceProvider, webIdSdkWrapperProvider, dateFormatterProvider);
  }

  public static WebIdKycRepository providesWebIdKycRepository(KycDependenciesModule instance,
      WebIdDataSource webIdDataSource, WebIdSdkWrapper webIdSdkWrapper,
      DateFormatter dateFormatter) {
    // The module's result is null-checked, so a null repository causes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesWebIdKycRepository(webIdDataSource, webIdSdkWrapper, dateFormatter));
  }
}
