/*
 * Declares the start date selection screen's contract: the view sends the chosen start date
 * through Input and observes the date rows and the next button's active state through Output.
 */
package de.lanrovo.savingsplans.presentation.startdate;

import de.lanrovo.common.feature.savingsplan.api.SavingPlan;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface StartDateSelectionViewModelContract {

    interface Input {
        void startDateSelected(SavingPlan.StartDate interval);

    }

    interface Output {
        Observable<List<StartDateViewState>> getStartDates();

        Observable<Boolean> getNextButtonActive();
    }

    Input getInput();

    Output getOutput();
}
