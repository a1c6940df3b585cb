/*
 * Lists the fluent calls that configure the disclaimer text row: its id, its DisclaimerUiModel,
 * and the onSapLinkClickListener callback, which takes a String.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InstrumentInfoTextModelBuilder {
  InstrumentInfoTextModelBuilder id(CharSequence id);

  InstrumentInfoTextModelBuilder uiModel(InstrumentModel.DisclaimerUiModel uiModel);

  InstrumentInfoTextModelBuilder onSapLinkClickListener(
      Function1<? super String, Unit> onSapLinkClickListener);
}
