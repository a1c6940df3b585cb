/*
 * Defines the document scanner ViewModel's two sides: Input receives scanner callbacks for step
 * results, step changes, warnings, errors and final success, while Output exposes the current
 * warning text, errors, the active document step and a one-off signal carrying MrzInformation to
 * move on.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner;

import com.welrora.vision.document.DocumentScannerError;
import com.welrora.vision.document.DocumentScannerResult;
import com.welrora.vision.document.DocumentScannerStep;
import com.welrora.vision.document.DocumentScannerStepResult;
import com.welrora.vision.document.DocumentScannerStepWarning;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import java.util.List;

public interface DocumentScannerViewModelContract {
  Input getInput();

  Output getOutput();

  public interface Input {
    void onStepSuccess(DocumentScannerStepResult stepResult);

    void onStepUpdate(DocumentScannerStep stepMessage);

    /**
     * Accepts a list of any DocumentScannerStepWarning subtype, so callers can pass lists typed to
     * a subclass without copying them.
     */
    void onWarnings(List<? extends DocumentScannerStepWarning> warnings);

    void onError(DocumentScannerError error);

    void onSuccess(DocumentScannerResult documentScannerResult);
  }

  public interface Output {
    Observable<Optional<Text>> getWarning();

    Observable<DocumentError> getError();

    Observable<DocumentStep> getDocumentStep();

    Observable<Consumable<MrzInformation>> getProceedToNext();
  }
}
