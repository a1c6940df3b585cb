/*
 * Dagger members injector for BaseSearchFragment. Each static method assigns one dependency,
 * either the view-model factory or the error dialog creator, directly to the fragment field named
 * in its InjectedFieldSignature annotation.
 */
package de.lanrovo.coreandroid.selectcountry;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class BaseSearchFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.coreandroid.selectcountry.BaseSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the fragment must receive the factory before it first uses
    // it, or it will find the field unset.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.coreandroid.selectcountry.BaseSearchFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BaseSearchFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
