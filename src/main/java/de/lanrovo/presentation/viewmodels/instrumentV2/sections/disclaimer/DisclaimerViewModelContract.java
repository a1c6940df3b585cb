package de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * The disclaimer section is exposed only as a stream of InstrumentModel.DisclaimerUiModel.
 */
public interface DisclaimerViewModelContract {
    Output getOutput();

    public interface Output {
        Observable<InstrumentModel.DisclaimerUiModel> getDisclaimer();
    }
}
