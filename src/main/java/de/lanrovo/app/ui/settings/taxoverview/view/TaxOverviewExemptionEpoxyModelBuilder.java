/*
 * Declares the chained setters used to configure a tax overview exemption row from a controller.
 * Every setter returns the builder, so calls can be strung together, and id gives the row a stable
 * key among its siblings.
 */
package de.lanrovo.app.ui.settings.taxoverview.view;

import de.lanrovo.coreandroid.ui.Text;

public interface TaxOverviewExemptionEpoxyModelBuilder {
  TaxOverviewExemptionEpoxyModelBuilder id(CharSequence key);

  TaxOverviewExemptionEpoxyModelBuilder onLearnMoreClickListener(
      TaxOverviewController.OnLearnMoreClickListener onLearnMoreClickListener);

  TaxOverviewExemptionEpoxyModelBuilder appliedExemption(Text appliedExemption);

  TaxOverviewExemptionEpoxyModelBuilder usedExemption(String usedExemption);

  TaxOverviewExemptionEpoxyModelBuilder remainingExemption(String remainingExemption);

  TaxOverviewExemptionEpoxyModelBuilder remainingPercentage(String remainingPercentage);

  TaxOverviewExemptionEpoxyModelBuilder exemptionYear(String exemptionYear);

  /**
   * The bar value is a double, unlike the preformatted String texts above it.
   */
  TaxOverviewExemptionEpoxyModelBuilder remainingPercentageBarValue(double remainingPercentageBarValue);

  TaxOverviewExemptionEpoxyModelBuilder exemptionFullyUsed(boolean exemptionFullyUsed);

  TaxOverviewExemptionEpoxyModelBuilder remainingExemptionBarDescription(
      int remainingExemptionBarDescription);
}
