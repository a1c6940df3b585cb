/*
 * Declares what a composition list view model offers: an Input that asks for the next page of
 * items, and an Output that streams mapped breakdown rows and a busy flag.
 */
package de.lanrovo.presentation.viewmodels.instrument.composition;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CompositionListViewModelContract {

    Input getInput();

    Output getOutput();

    interface Output {

        Observable<List<InstrumentModel.CompositionBreakdownItemUiModel>> getCompositionItems();

        Observable<Boolean> getInProgress();
    }

    interface Input {

        void loadMoreItems();
    }
}
