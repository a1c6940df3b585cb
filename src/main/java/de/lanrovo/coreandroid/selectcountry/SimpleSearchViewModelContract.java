/*
 * Splits a search screen's view model into two sides. Input receives events: fetching the list,
 * filtering by a query, cancelling, clicking an entry and setting entries to exclude. Output
 * exposes RxJava Observables that the view subscribes to for progress visibility, error dialogs,
 * the entry list and the selected item. The closeScreen and extra dialog streams emit None, so
 * they signal only that something happened and carry no data.
 */
package de.lanrovo.coreandroid.selectcountry;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SimpleSearchViewModelContract {
    interface Input {

        void fetchList();

        void applyFilter(String query);

        void cancelClicked();

        void entryClicked(SimpleSearchModel.SearchResult entry);

        void setExcludedEntries(List<String> newExcludedEntries);
    }

    interface Output {

        Observable<Boolean> progressBarIsVisible();

        Observable<ErrorDialogType> showErrorDialog();

        Observable<List<SimpleSearchModel.SearchResult>>entryList();

        Observable<SimpleSearchModel.SearchResult> selectedItem();

        Observable<None> closeScreen();

        Observable<None> showFatcaErrorDialog();
    }

    interface OnEntryClickListener {
        void onEntryClick(SimpleSearchModel.SearchResult entry);
    }

    /**
     * Callers reach the Input and Output sides only through these two getters.
     */
    Input getInput();

    Output getOutput();
}
