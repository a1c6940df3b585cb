/*
 * Fluent setter contract for a list item that carries two action buttons. Title, action and style
 * are set separately for the first and the second button. There is a single click listener setter
 * of TimelineDetailActionButtonModel's listener type for the item. Every setter returns the
 * builder so calls can be chained.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.domain.model.profile.ActionButton;

/**
 * Setters for all attributes of the two-button timeline detail model, implemented by the
 * generated model.
 */
public interface TimelineDetailActionButtonsModelBuilder {
  TimelineDetailActionButtonsModelBuilder id(CharSequence key);

  TimelineDetailActionButtonsModelBuilder firstTitle(String title);

  TimelineDetailActionButtonsModelBuilder firstAction(AttributeAction action);

  TimelineDetailActionButtonsModelBuilder firstStyle(ActionButton.ActionButtonStyle style);

  TimelineDetailActionButtonsModelBuilder clickListener(
      TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener clickListener);

  TimelineDetailActionButtonsModelBuilder secondTitle(String title);

  TimelineDetailActionButtonsModelBuilder secondAction(AttributeAction action);

  TimelineDetailActionButtonsModelBuilder secondStyle(ActionButton.ActionButtonStyle style);
}
