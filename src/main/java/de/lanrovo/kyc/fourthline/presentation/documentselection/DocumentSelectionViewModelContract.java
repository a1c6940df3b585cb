/*
 * Declares the document selection ViewModel's single output, a stream of document lists for the
 * screen.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DocumentSelectionViewModelContract {
  Output getOutput();

  public interface Output {
    Observable<List<DocumentUiModel>> getDocuments();
  }
}
