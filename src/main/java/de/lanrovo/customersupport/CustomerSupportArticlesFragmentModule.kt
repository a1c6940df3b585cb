/*
 * Binds the articles fragment's view model and builds it from the repository, the jurisdiction use
 * case and the CustomerSupportArticles screen read from the fragment's arguments.
 */
package de.lanrovo.customersupport

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment
import de.lanrovo.customersupport.articles.CustomerSupportArticlesViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
internal class CustomerSupportArticlesFragmentModule {

  @Provides
  @IntoMap
  @ViewModelKey(CustomerSupportArticlesViewModel::class)
  fun providesViewModel(
    repository: CustomerSupportRepository,
    articles: CustomerSupportScreen.CustomerSupportArticles,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
  ): ViewModel =
    CustomerSupportArticlesViewModel(repository, articles, jurisdictionGetterUseCase)

  @Provides
  fun provideCustomerSupportArticles(fragment: CustomerSupportArticlesFragment): CustomerSupportScreen.CustomerSupportArticles {
    // requireArguments throws when the fragment has no arguments, and a missing entry under this
    // key throws IllegalArgumentException, so the fragment must be created with the screen stored
    // under exactly this key.
    return fragment.requireArguments().getParcelable("de.lanrovo.customer_support.articles")
      ?: throw IllegalArgumentException("de.lanrovo.customer_support.articles must be provided!")
  }
}
