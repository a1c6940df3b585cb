/*
 * Fluent setters for one birthplace row. Each returns the builder so that calls can be chained,
 * and id takes any number of Numbers to form the row's id.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels;

public interface BirthplaceEntryModelBuilder {
  BirthplaceEntryModelBuilder highlightText(String highlightText);

  BirthplaceEntryModelBuilder title(String title);

  BirthplaceEntryModelBuilder subtitle(String subtitle);

  BirthplaceEntryModelBuilder placeId(String placeId);

  BirthplaceEntryModelBuilder onBirthplaceClickListener(BirthplaceEntryModel.BirthplaceClickListener listener);

  BirthplaceEntryModelBuilder id(Number... ids);
}
