/*
 * Declares the view model side of a country overview list screen. It is split into an Input of
 * user actions and an Output of observable streams the screen subscribes to.
 */
package de.lanrovo.presentation.viewmodels.countryoverview;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public interface CountryOverviewViewModelContract {

    interface Input {
        void submitClicked();

        void addEntry();

        /**
         * Takes a model of the same type that entryList emits.
         */
        void deleteEntry(CountryOverviewModel countryOverviewModel);
    }

    interface Output {
        Observable<None> showNextScreen();

        Observable<Boolean> progressBarIsVisible();

        Observable<Boolean> showGenericHint();

        /**
         * Emits a list of strings with each request to open the add-entry screen.
         */
        Observable<ArrayList<String>> showAddEntryScreen();

        Observable<List<CountryOverviewModel>> entryList();

        Observable<Boolean> nextButtonEnabled();

        Observable<ErrorDialogType> handleError();
    }

    Input getInput();
    Output getOutput();
}
