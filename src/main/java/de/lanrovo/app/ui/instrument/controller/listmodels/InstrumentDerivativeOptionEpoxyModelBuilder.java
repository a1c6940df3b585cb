/*
 * Declares chainable setters for a derivative option row: a multi-part id, click listener, product
 * type text and count string.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.View;

import de.lanrovo.coreandroid.ui.Text;

public interface InstrumentDerivativeOptionEpoxyModelBuilder {
  /**
   * The row's identity comes from the key plus any further parts.
   */
  InstrumentDerivativeOptionEpoxyModelBuilder id(CharSequence key, CharSequence... others);

  InstrumentDerivativeOptionEpoxyModelBuilder onClickListener(View.OnClickListener listener);

  InstrumentDerivativeOptionEpoxyModelBuilder productType(Text productType);

  InstrumentDerivativeOptionEpoxyModelBuilder count(String count);
}
