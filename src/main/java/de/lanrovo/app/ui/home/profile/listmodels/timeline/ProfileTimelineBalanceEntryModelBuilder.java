/*
 * Chained setter contract for the timeline balance list item, where each call sets one property of
 * the entry and returns the builder so calls can be strung together.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline;

import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry;

import java.util.List;

public interface ProfileTimelineBalanceEntryModelBuilder {
  ProfileTimelineBalanceEntryModelBuilder id(CharSequence key);

  ProfileTimelineBalanceEntryModelBuilder title(String title);

  ProfileTimelineBalanceEntryModelBuilder items(List<TimelineEntry.TimelineAccountBalanceItem> items);

  ProfileTimelineBalanceEntryModelBuilder totalChangeTitle(String totalChangeTitle);

  ProfileTimelineBalanceEntryModelBuilder actionLabel(String actionLabel);

  ProfileTimelineBalanceEntryModelBuilder entryId(String entryId);

  /**
   * This takes a primitive long, so the timestamp cannot be left null through this method.
   */
  ProfileTimelineBalanceEntryModelBuilder timestamp(long timestamp);

  ProfileTimelineBalanceEntryModelBuilder totalChangeValue(
      PerformanceTagValue totalChangeValue);

  /**
   * The click callback type is nested in ProfileTimelineBalanceEntryModel, rather than being
   * View.OnClickListener as in the referral builder.
   */
  ProfileTimelineBalanceEntryModelBuilder onTimelineBalanceEntryClickListener(
      ProfileTimelineBalanceEntryModel.TimelineBalanceEntryClickListener onTimelineBalanceEntryClickListener);
}
