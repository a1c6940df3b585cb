package de.lanrovo.app.ui.shared.addresslist.listmodels;

/**
 * A interface to help with building AddressEntryModel_. You should prefer this interface over
 * AddressEntryModel_ when possible as it allows you to pass it around without depending
 * on the actual class that Epoxy has generated.
 */
public interface AddressEntryModelBuilder {

  /**
   * The numbers together form the model id, which must stay stable and unique within one list.
   */
  AddressEntryModelBuilder id(Number... ids);

  /**
   * Only whether a listener is set affects model equality, not which listener it is.
   */
  AddressEntryModelBuilder onAddressClickListener(
      AddressEntryModel.AddressClickListener onAddressClickListener);

  AddressEntryModelBuilder highlightText(String highlightText);

  AddressEntryModelBuilder title(String title);

  AddressEntryModelBuilder subtitle(String subtitle);

  AddressEntryModelBuilder placeId(String placeId);
}
