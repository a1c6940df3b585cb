/*
 * Declares chained setters for one country overview list entry. Each setter returns the builder so
 * calls can be strung together. id takes several numbers that Epoxy combines into one identifier.
 */
package de.lanrovo.app.ui.shared.countryoverview.listmodels;

import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel;

public interface CountryOverviewEntryModelBuilder {
  CountryOverviewEntryModelBuilder id(Number... ids);

  CountryOverviewEntryModelBuilder deleteEntryClickListener(
      CountryOverviewEntryModel.OnEntryClickListener deleteEntryClickListener);

  CountryOverviewEntryModelBuilder countryOverview(CountryOverviewModel countryOverview);
}
