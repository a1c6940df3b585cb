/*
 * Same chainable shape as the row builder but for the title row: an id and three column texts,
 * each setter returning the builder for chaining.
 */
package de.lanrovo.app.ui.stockhistory.controller.models;

import de.lanrovo.coreandroid.ui.Text;

public interface StockHistoryTitleRowEpoxyModelBuilder {

    StockHistoryTitleRowEpoxyModelBuilder id(CharSequence id);

    StockHistoryTitleRowEpoxyModelBuilder firstColumnText(Text text);

    StockHistoryTitleRowEpoxyModelBuilder secondColumnText(Text text);

    StockHistoryTitleRowEpoxyModelBuilder thirdColumnText(Text text);
}
