/*
 * Lists the fluent calls for the knocked-out row: its id and a click callback that takes a String.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InstrumentKnockedOutEpoxyModelBuilder {
  InstrumentKnockedOutEpoxyModelBuilder id(CharSequence id);

  InstrumentKnockedOutEpoxyModelBuilder onClickListener(Function1<? super String, Unit> onClickListener);
}
