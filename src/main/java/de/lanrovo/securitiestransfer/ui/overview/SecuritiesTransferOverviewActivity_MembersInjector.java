/*
 * Writes the overview activity's viewModelFactory field directly; the annotation records the full
 * field name. Until this runs, the field holds no factory.
 */
package de.lanrovo.securitiestransfer.ui.overview;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class SecuritiesTransferOverviewActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity.viewModelFactory")
  public static void injectViewModelFactory(SecuritiesTransferOverviewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
