/*
 * Lists the chainable setters that configure a stock information list cell. Each one returns the
 * builder so calls can be strung together, and StockInformationEpoxyModel_ implements every one by
 * returning itself.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StockInformationEpoxyModelBuilder {
  StockInformationEpoxyModelBuilder id(CharSequence key);

  StockInformationEpoxyModelBuilder companyDescription(String companyDescription);

  StockInformationEpoxyModelBuilder isin(String isin);

  StockInformationEpoxyModelBuilder longName(String longName);

  StockInformationEpoxyModelBuilder profitType(String profitType);

  StockInformationEpoxyModelBuilder showFullText(boolean showFullText);

  StockInformationEpoxyModelBuilder wkn(String wkn);

  StockInformationEpoxyModelBuilder onMoreClickListener(StockInformationEpoxyModel.OnMoreClickListener onMoreClickListener);

  /**
   * The callback receives the tapped SearchModel.Tag and returns Kotlin's Unit, so a Kotlin lambda
   * can be passed in directly.
   */
  StockInformationEpoxyModelBuilder onTagClickCallback(Function1<? super SearchModel.Tag, Unit> onTagClickCallback);

  StockInformationEpoxyModelBuilder tags(List<SearchModel.Tag> tags);
}
