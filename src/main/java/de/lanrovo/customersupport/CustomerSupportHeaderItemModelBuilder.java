/*
 * Fluent setters for a header list item's id, header text and description. Each setter returns the
 * builder.
 */
package de.lanrovo.customersupport;

public interface CustomerSupportHeaderItemModelBuilder {
    CustomerSupportHeaderItemModelBuilder id(CharSequence id);

    CustomerSupportHeaderItemModelBuilder header(String header);

    CustomerSupportHeaderItemModelBuilder description(String description);

}
