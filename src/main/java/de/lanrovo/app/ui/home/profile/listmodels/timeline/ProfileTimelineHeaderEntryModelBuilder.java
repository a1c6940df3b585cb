package de.lanrovo.app.ui.home.profile.listmodels.timeline;

/**
 * A builder interface to set attributes on a ProfileTimelineHeaderEntryModel.
 */
public interface ProfileTimelineHeaderEntryModelBuilder {
  ProfileTimelineHeaderEntryModelBuilder timestamp(Long timestamp);

  ProfileTimelineHeaderEntryModelBuilder headline(int headline);

  ProfileTimelineHeaderEntryModelBuilder withTopDivider(boolean withTopDivider);

  /**
   * Only the CharSequence id is offered here. The model class also accepts a long id.
   */
  ProfileTimelineHeaderEntryModelBuilder id(CharSequence key);
}
