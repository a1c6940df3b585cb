/*
 * Declares the chained setters for one entry row in the profile timeline; each call sets one
 * display value or callback and returns the builder, so a whole row can be described in a single
 * chain.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline;

import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.common.feature.models.timeline.ColoredTag;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

/**
 * Builder inferface for {@link ProfileTimelineEntryModel}
 * <p>
 */
public interface ProfileTimelineEntryModelBuilder {
  ProfileTimelineEntryModelBuilder id(CharSequence key);

  ProfileTimelineEntryModelBuilder eventDate(long eventDate);

  ProfileTimelineEntryModelBuilder showTopLine(boolean showTopLine);

  ProfileTimelineEntryModelBuilder showBottomLine(boolean showBottomLine);

  ProfileTimelineEntryModelBuilder iconUrl(String iconUrl);

  ProfileTimelineEntryModelBuilder headline(String headline);

  /**
   * The due date is a boxed Long, so unlike eventDate it can be left null.
   */
  ProfileTimelineEntryModelBuilder dueDate(Long dueDate);

  ProfileTimelineEntryModelBuilder cash(String cash);

  ProfileTimelineEntryModelBuilder action(AttributeAction action);

  ProfileTimelineEntryModelBuilder content(String content);

  ProfileTimelineEntryModelBuilder attributes(List<AttributeStyle> attributes);

  /**
   * The listener type for clicks is nested in the model class itself.
   */
  ProfileTimelineEntryModelBuilder onTimelineEntryClickListener(
      ProfileTimelineEntryModel.TimelineEntryClickListener onTimelineEntryClickListener);

  ProfileTimelineEntryModelBuilder coloredTag(ColoredTag coloredTag);

  ProfileTimelineEntryModelBuilder showRightArrow(boolean showRightArrow);
}
