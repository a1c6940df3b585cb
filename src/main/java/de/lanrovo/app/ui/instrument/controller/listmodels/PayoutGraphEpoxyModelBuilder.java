/*
 * Chainable setter contract for the payout graph item. It covers an id, a title Text, the graph
 * entries, the selectable display modes, the mode currently shown, and a Kotlin function that
 * takes a display mode and returns Unit.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PayoutGraphEpoxyModelBuilder {
  PayoutGraphEpoxyModelBuilder id(CharSequence key);

  PayoutGraphEpoxyModelBuilder title(Text text);

  PayoutGraphEpoxyModelBuilder graphEntities(
      List<InstrumentModel.PayoutGraphEntryUiModel> payoutEntries);

  /**
   * Accepts a list of PayoutDisplayMode or any of its subtypes.
   */
  PayoutGraphEpoxyModelBuilder possibleDisplayModes(
      List<? extends InstrumentModel.PayoutDisplayMode> possibleDisplayModes);

  PayoutGraphEpoxyModelBuilder shownDisplayMode(
      InstrumentModel.PayoutDisplayMode shownDisplayMode);

  PayoutGraphEpoxyModelBuilder displayModeCallback(
      Function1<? super InstrumentModel.PayoutDisplayMode, Unit> displayModeCallback);
}
