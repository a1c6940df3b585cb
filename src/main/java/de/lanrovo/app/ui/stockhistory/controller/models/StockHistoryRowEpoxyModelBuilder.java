/*
 * Lists the chainable setters for a stock-history row: an id plus the text for each of its three
 * columns, each returning the builder so calls can be strung together.
 */
package de.lanrovo.app.ui.stockhistory.controller.models;

import de.lanrovo.coreandroid.ui.Text;

public interface StockHistoryRowEpoxyModelBuilder {

    StockHistoryRowEpoxyModelBuilder id(CharSequence id);

    StockHistoryRowEpoxyModelBuilder firstColumnText(Text text);

    StockHistoryRowEpoxyModelBuilder secondColumnText(Text text);

    StockHistoryRowEpoxyModelBuilder thirdColumnText(Text text);
}
