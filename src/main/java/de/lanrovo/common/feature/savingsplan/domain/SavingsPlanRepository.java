/*
 * Declares the savings plan data operations as RxJava Observables. It streams the list of plans
 * and the parameters for one instrument, and it creates, edits or cancels a plan. The create, edit
 * and cancel calls emit an OrderAction.
 */
package de.lanrovo.common.feature.savingsplan.domain;

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning;
import de.lanrovo.common.feature.models.OrderAction;
import de.lanrovo.common.feature.savingsplan.api.SavingPlan;
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan;
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel;

import io.reactivex.rxjava3.core.Observable;

public interface SavingsPlanRepository {
  Observable<java.util.List<SavingsPlan>> subscribeSavingsPlans();

  Observable<SavingsPlanModel.Parameters> subscribeSavingsPlansParameters(
      String instrumentId);

  /**
   * The wildcard lets callers pass a list of any InstrumentSuitabilityWarning subtype.
   */
  Observable<OrderAction> createSavingsPlan(
      String instrumentId, int amount,
      SavingPlan.IntervalType intervalType,
      SavingPlan.StartDate startDate,
      java.util.List<? extends InstrumentSuitabilityWarning> acceptedWarnings);

  /**
   * Takes the same inputs as createSavingsPlan, plus the id of the plan being changed.
   */
  Observable<OrderAction> editSavingsPlan(
      String savingsPlanId,
      String instrumentId, int amount,
      SavingPlan.IntervalType intervalType,
      SavingPlan.StartDate startDate,
      java.util.List<? extends InstrumentSuitabilityWarning> acceptedWarnings);

  Observable<OrderAction> cancelSavingsPlan(
      String id);
}
