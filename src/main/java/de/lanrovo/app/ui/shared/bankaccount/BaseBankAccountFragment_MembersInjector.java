package de.lanrovo.app.ui.shared.bankaccount;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Sets the three BaseBankAccountFragment fields by direct assignment. The fields must not be
 * private, and null arguments are stored unchecked.
 */
public final class BaseBankAccountFragment_MembersInjector {
  public static void injectTrackClickEventUseCase(BaseBankAccountFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  public static void injectViewModelFactory(BaseBankAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(BaseBankAccountFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
