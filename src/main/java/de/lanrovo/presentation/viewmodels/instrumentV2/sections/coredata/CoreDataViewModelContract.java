package de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * Core data for one instrument section is exposed only as a stream of
 * InstrumentModel.CoreDataUiModel.
 */
public interface CoreDataViewModelContract {
    Output getOutput();

    public interface Output {
        Observable<InstrumentModel.CoreDataUiModel> getCoreData();
    }
}
