/*
 * Exposes an instrument screen's content as one RxJava stream of InstrumentSectionViewModel lists,
 * reached through getOutput().
 */
package de.lanrovo.presentation.viewmodels.instrumentV2;

import de.lanrovo.coreandroid.base.InstrumentSectionViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InstrumentViewModelContractV2 {
    Output getOutput();

    public interface Output {
        Observable<List<InstrumentSectionViewModel>> getInstrumentSections();
    }
}
