/*
 * Turns the injected CustomerSupportArticlesFragment into a
 * CustomerSupportScreen.CustomerSupportArticles value by calling the module's
 * provideCustomerSupportArticles. get() fetches the fragment from its provider each time.
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment;

import javax.inject.Provider;

public final class CustomerSupportArticlesFragmentModule_ProvideCustomerSupportArticlesFactory implements Factory<CustomerSupportScreen.CustomerSupportArticles> {
  private final CustomerSupportArticlesFragmentModule module;

  private final Provider<CustomerSupportArticlesFragment> fragmentProvider;

  public CustomerSupportArticlesFragmentModule_ProvideCustomerSupportArticlesFactory(
      CustomerSupportArticlesFragmentModule module,
      Provider<CustomerSupportArticlesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CustomerSupportScreen.CustomerSupportArticles get() {
    // Within the articles-fragment subcomponent, which lists this module, the fragment supplied
    // here is the instance given to that subcomponent's Factory.
    return provideCustomerSupportArticles(module, fragmentProvider.get());
  }

  public static CustomerSupportArticlesFragmentModule_ProvideCustomerSupportArticlesFactory create(
      CustomerSupportArticlesFragmentModule module,
      Provider<CustomerSupportArticlesFragment> fragmentProvider) {
    return new CustomerSupportArticlesFragmentModule_ProvideCustomerSupportArticlesFactory(module, fragmentProvider);
  }

  public static CustomerSupportScreen.CustomerSupportArticles provideCustomerSupportArticles(
      CustomerSupportArticlesFragmentModule instance,
      CustomerSupportArticlesFragment fragment) {
    // If the module returns null, the call throws a NullPointerException, so the screen value
    // handed to dependent bindings is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSupportArticles(fragment));
  }
}
