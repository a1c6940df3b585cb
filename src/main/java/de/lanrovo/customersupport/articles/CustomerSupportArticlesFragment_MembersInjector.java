/*
 * Static setters that place injected values into CustomerSupportArticlesFragment's fields. Each
 * writes one field directly, and its annotation records which field that is. The fragment holds
 * both values only after both setters have run.
 */
package de.lanrovo.customersupport.articles;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class CustomerSupportArticlesFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomerSupportArticlesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(CustomerSupportArticlesFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
