/*
 * Supplies the Dagger bindings for the support activity: a Retrofit CustomerSupportApi, a
 * repository built on it, and CustomerSupportViewModel stored in the ViewModel map under its class
 * key, which the activity's injected factory uses to create it.
 */
package de.lanrovo.customersupport

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.common.feature.domain.environment.EnvironmentRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.customersupport.api.CustomerSupportApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
internal class CustomerSupportActivityModule {

  @Provides
  fun provideCustomSupportArticlesApi(
    okHttpClient: OkHttpClient,
    retrofitBuilder: Retrofit.Builder,
    environmentRepository: EnvironmentRepository
  ): CustomerSupportApi =
    retrofitBuilder.client(okHttpClient)
      .apply {
        // Outside PRODUCTION the base URL is replaced with a fixed development host; in production
        // the builder keeps the base URL it was given.
        if (environmentRepository.environment != Environment.PRODUCTION) baseUrl(
          "https://api.dev.broker.example"
        )
      }
      .build()
      .create(CustomerSupportApi::class.java)

  @Provides
  fun provideRepository(customerSupportApi: CustomerSupportApi) =
    CustomerSupportRepository(customerSupportApi)

  @Provides
  @IntoMap
  @ViewModelKey(CustomerSupportViewModel::class)
  fun providesViewModel(
    repository: CustomerSupportRepository,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
  ): ViewModel =
    CustomerSupportViewModel(repository, jurisdictionGetterUseCase)
}
