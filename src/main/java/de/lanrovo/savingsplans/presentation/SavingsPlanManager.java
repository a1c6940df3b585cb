/*
 * Contract for the savings plan flow's state. Input takes the user's amount, interval and start
 * date. Output exposes instrument data, the allowed choices, warnings and the current selections,
 * mostly as RxJava Observables. createSavingsPlan() emits an OrderResult.
 */
package de.lanrovo.savingsplans.presentation;

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning;
import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.common.feature.savingsplan.api.SavingPlan;
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel;
import de.lanrovo.coreandroid.orderresult.OrderResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SavingsPlanManager {

//////////////////// Manager Inputs and Outputs ////////////////////
public static interface Input {
/**
 * The amount is a whole int, so the contract has no room for a fractional part.
 */
void amountEntered(int amount);
void setInterval(SavingsPlanModel.Interval interval);
void setStartingDate(SavingPlan.StartDate startDate);
}

public static interface Output {
Observable<String> getInstrumentName();
/**
 * isEditing(), getExistingSavingsPlan() and getCostTransparencyUrl() return plain values at once
 * rather than streams.
 */
boolean isEditing();
Observable<Boolean> getKidRequired();
Observable<String> getKidUrl();
AttributeAction.SavingsPlan getExistingSavingsPlan();
Observable<SavingsPlanModel.Amount> getAmountRange();
Observable<List<SavingsPlanModel.Interval>> getAvailableIntervals();
Observable<List<SavingPlan.StartDate>> getAvailableStartDates();
Observable<List<InstrumentSuitabilityWarning>> getWarningsToShow();

/**
 * These three streams match, by type, the three Input setters.
 */
Observable<Integer> getEnteredAmount();
Observable<SavingsPlanModel.Interval> getSelectedInterval();
Observable<SavingPlan.StartDate> getSelectedStartDate();
String getCostTransparencyUrl();
}


/**
* Creates a savings plan with the given properties.
*/
Observable<OrderResult> createSavingsPlan();

Output getOutput();
Input getInput();

}
