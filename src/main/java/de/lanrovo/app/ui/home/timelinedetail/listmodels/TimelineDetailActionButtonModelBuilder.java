/*
 * Fluent setter contract for a single action button list item. Each call sets one attribute and
 * returns the builder so calls can be chained. TimelineDetailActionButtonModel_ implements it with
 * its own type as the return type.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.domain.model.profile.ActionButton;

/**
 * Setters for all attributes of {@link TimelineDetailActionButtonModel}, implemented by the
 * generated model.
 */
public interface TimelineDetailActionButtonModelBuilder {
  TimelineDetailActionButtonModelBuilder id(CharSequence key);

  TimelineDetailActionButtonModelBuilder title(String title);

  TimelineDetailActionButtonModelBuilder action(AttributeAction action);

  TimelineDetailActionButtonModelBuilder style(ActionButton.ActionButtonStyle style);

  TimelineDetailActionButtonModelBuilder clickListener(
      TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener clickListener);
}
