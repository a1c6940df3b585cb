/*
 * Declares the chained setters for an instrument button bar model. Three flags choose which of the
 * buy, sell and create-savings-plan buttons to show, and each of those buttons gets its own click
 * listener. There is also a separate upwardsTrend flag and a single string id, with no multi-key
 * id form.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.View;

/**
 * A builder interface to generate {@link InstrumentButtonBarModel}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public interface InstrumentButtonBarModelBuilder {

  InstrumentButtonBarModelBuilder showBuyButton(boolean showBuyButton);

  InstrumentButtonBarModelBuilder showSellButton(boolean showSellButton);

  InstrumentButtonBarModelBuilder showCreateSavingsPlanButton(boolean showCreateSavingsPlanButton);

  InstrumentButtonBarModelBuilder onBuyButtonClickListener(
      View.OnClickListener onBuyButtonClickListener);

  InstrumentButtonBarModelBuilder onSellButtonClickListener(
      View.OnClickListener onSellButtonClickListener);

  InstrumentButtonBarModelBuilder onCreateSavingsPlanButtonClickListener(
      View.OnClickListener onCreateSavingsPlanButtonClickListener);

  InstrumentButtonBarModelBuilder upwardsTrend(boolean upwardsTrend);

  InstrumentButtonBarModelBuilder id(CharSequence id);

}
