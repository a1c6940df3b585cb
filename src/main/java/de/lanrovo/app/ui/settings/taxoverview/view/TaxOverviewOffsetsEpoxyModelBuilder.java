/*
 * Declares the chained setters for a tax overview row about offsets: an id key, a learn-more click
 * listener and three preformatted String amounts. Each setter returns the builder for fluent use.
 */
package de.lanrovo.app.ui.settings.taxoverview.view;

public interface TaxOverviewOffsetsEpoxyModelBuilder {
  TaxOverviewOffsetsEpoxyModelBuilder id(CharSequence key);

  TaxOverviewOffsetsEpoxyModelBuilder onLearnMoreClickListener(
      TaxOverviewController.OnLearnMoreClickListener onLearnMoreClickListener);

  TaxOverviewOffsetsEpoxyModelBuilder offsetsWithHoldingTax(String offsetsWithHoldingTax);

  TaxOverviewOffsetsEpoxyModelBuilder offsetStocks(String offsetStocks);

  TaxOverviewOffsetsEpoxyModelBuilder offsetsOthers(String offsetsOthers);
}
