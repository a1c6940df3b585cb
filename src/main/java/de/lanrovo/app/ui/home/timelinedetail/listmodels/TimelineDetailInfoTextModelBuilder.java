/*
 * Declares the chainable setters for an info text list row: an id key, title, text and a list of
 * attribute styles, each returning the builder.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

public interface TimelineDetailInfoTextModelBuilder {
  TimelineDetailInfoTextModelBuilder id(CharSequence key);

  TimelineDetailInfoTextModelBuilder title(String title);

  TimelineDetailInfoTextModelBuilder text(String text);

  TimelineDetailInfoTextModelBuilder attributeStyleList(List<AttributeStyle> attributeStyleList);
}
