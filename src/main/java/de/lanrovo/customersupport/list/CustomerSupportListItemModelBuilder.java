package de.lanrovo.customersupport.list;

import de.lanrovo.customersupport.CustomerSupportScreen;

/**
 * A builder interface to generate {@link de.lanrovo.customersupport.list.CustomerSupportListItemModel_} instances.
 */
public interface CustomerSupportListItemModelBuilder {
  /**
   * @param id The argument will override hashCode/equals for this model, which is used to uniquely
   * identify the model in a list.
   */
  CustomerSupportListItemModelBuilder id(CharSequence id1, long id2);

  /**
   * Set a value for {@code String title} in {@link CustomerSupportListItemModel_}
   */
  CustomerSupportListItemModelBuilder title(String title);

  /**
   * Set a value for {@code CustomerSupportScreen action} in {@link CustomerSupportListItemModel_}
   */
  CustomerSupportListItemModelBuilder action(CustomerSupportScreen action);

  /**
   * Set a value for {@code de.lanrovo.customersupport.list.CustomerSupportListItemModel.OnItemClickedListener itemClickListener} in {@link CustomerSupportListItemModel_}
   */
  CustomerSupportListItemModelBuilder itemClickListener(
      CustomerSupportListItemModel.OnItemClickedListener itemClickListener);
}
