/*
 * Splits the selfie view model's surface into two halves reached through getInput and getOutput.
 * Input takes the scanner's callbacks: an error, a final result, a list of warnings, and step
 * changes. Output exposes RxJava streams for the screen: an Optional warning text, so an empty
 * value can be emitted, the current step, a proceed signal, a success text and errors.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie;

import com.welrora.vision.selfie.SelfieScannerError;
import com.welrora.vision.selfie.SelfieScannerResult;
import com.welrora.vision.selfie.SelfieScannerStep;
import com.welrora.vision.selfie.SelfieScannerWarning;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import java.util.List;

import kotlin.Unit;

public interface FourthlineSelfieViewModelContract {

  interface Input {

    void onError(SelfieScannerError error);

    void onSuccess(SelfieScannerResult result);

    void onWarnings(List<? extends SelfieScannerWarning> warnings);

    void onStepUpdate(SelfieScannerStep step);
  }

  interface Output {

    Observable<Optional<Text>> getWarning();

    Observable<SelfieStep> getSelfieStep();

    /**
     * The payload is Unit wrapped in Consumable, so the emission carries no data beyond the event
     * itself.
     */
    Observable<Consumable<Unit>> getProceedToNext();

    Observable<Text> getSuccess();

    Observable<SelfieError> getError();
  }

  Output getOutput();

  Input getInput();
}
