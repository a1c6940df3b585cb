/*
 * Declares the interval selection screen's contract: the view pushes the chosen interval through
 * Input, and observes the interval rows and whether the next button is active through Output.
 */
package de.lanrovo.savingsplans.presentation.interval;

import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface IntervalSelectionViewModelContract {

    interface Input {
        void intervalSelected(SavingsPlanModel.Interval interval);

    }

    interface Output {
        Observable<List<IntervalViewState>> getIntervals();

        Observable<Boolean> getNextButtonActive();
    }

    Input getInput();

    Output getOutput();
}
