/*
 * Chained setter contract for the contact row model: a text id, whether its divider is visible,
 * and the contact click listener to attach.
 */
package de.lanrovo.customersupport.articles;

public interface CustomerSupportContactItemModelBuilder {
  CustomerSupportContactItemModelBuilder id(CharSequence key);

  CustomerSupportContactItemModelBuilder dividerVisible(boolean divider);

  CustomerSupportContactItemModelBuilder contactClickListener(
      CustomerSupportContactItemModel.OnContactClickedListener contactClickListener);
}
