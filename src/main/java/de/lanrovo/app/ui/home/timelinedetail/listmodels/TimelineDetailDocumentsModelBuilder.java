/*
 * Declares the chainable setters a caller uses to configure a document list row: an id key, title,
 * description, action and click listener, each returning the builder for further calls.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.common.feature.models.timeline.AttributeAction;

public interface TimelineDetailDocumentsModelBuilder {
  TimelineDetailDocumentsModelBuilder id(CharSequence key);

  TimelineDetailDocumentsModelBuilder title(String title);

  TimelineDetailDocumentsModelBuilder description(String description);

  TimelineDetailDocumentsModelBuilder action(AttributeAction action);

  TimelineDetailDocumentsModelBuilder onTimelineDetailDocumentClick(
      TimelineDetailDocumentsModel.TimelineDetailDocumentClickListener onTimelineDetailDocumentClick);
}
