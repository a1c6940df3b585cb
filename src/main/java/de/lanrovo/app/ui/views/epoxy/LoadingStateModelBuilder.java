/*
 * Chainable contract whose only setter takes a string id.
 */
package de.lanrovo.app.ui.views.epoxy;

public interface LoadingStateModelBuilder {
    LoadingStateModelBuilder id(CharSequence charSequence);
}
