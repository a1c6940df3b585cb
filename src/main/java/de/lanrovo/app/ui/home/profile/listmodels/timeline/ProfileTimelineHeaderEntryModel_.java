/*
 * Describes a header row for the profile timeline in the Epoxy library, holding a nullable
 * timestamp, an int headline and a flag for a top divider. Each chained setter calls onMutation()
 * before it stores a value through the superclass. Epoxy creates a ProfileEmptyEntryViewHolder and
 * inflates item_profile_timeline_header, and the optional bound and unbound listeners are told
 * about binding. equals and hashCode compare the three values but only the presence of each
 * listener, which is what decides whether the header is rebound.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * The header's concrete model, implementing ProfileTimelineHeaderEntryModelBuilder so callers can
 * set timestamp, headline, divider and id in one chain.
 */
public class ProfileTimelineHeaderEntryModel_ extends ProfileTimelineHeaderEntryModel implements GeneratedModel<ProfileTimelineHeaderEntryModel.ProfileEmptyEntryViewHolder>, ProfileTimelineHeaderEntryModelBuilder {
  /**
   * Lifecycle listeners that count in equality only by whether each is null.
   */
  private OnModelBoundListener<ProfileTimelineHeaderEntryModel_, ProfileEmptyEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileTimelineHeaderEntryModel_, ProfileEmptyEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileTimelineHeaderEntryModel_, ProfileEmptyEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileTimelineHeaderEntryModel_, ProfileEmptyEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ProfileTimelineHeaderEntryModel_ timestamp(Long timestamp) {
    // Calling onMutation() before storing lets Epoxy refuse changes to a model already handed to a
    // controller.
    onMutation();
    super.setTimestamp(timestamp);
    return this;
  }

  @Override
  public ProfileTimelineHeaderEntryModel_ headline(int headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  @Override
  public ProfileTimelineHeaderEntryModel_ withTopDivider(boolean withTopDivider) {
    onMutation();
    super.setWithTopDivider(withTopDivider);
    return this;
  }

  @Override
  public ProfileTimelineHeaderEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileTimelineHeaderEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ProfileEmptyEntryViewHolder createNewHolder(ViewParent parent) {
    return new ProfileEmptyEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_profile_timeline_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final ProfileEmptyEntryViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final ProfileEmptyEntryViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ProfileEmptyEntryViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the same class and superclass equality before any field check.
    if (!(o instanceof ProfileTimelineHeaderEntryModel_)) return false;
    if (!super.equals(o)) return false;
    ProfileTimelineHeaderEntryModel_ that = (ProfileTimelineHeaderEntryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // timestamp is a nullable Long: two nulls are equal, and null versus a value is not.
    if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) {
      return false;
    }
    if (getHeadline() != that.getHeadline()) {
      return false;
    }
    if (getWithTopDivider() != that.getWithTopDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Builds on the superclass hash; for example, with no listeners, a null timestamp, headline 5
    // and a top divider, the last three steps add 0, then 5, then 1 after each multiply by 31.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
    _result = 31 * _result + getHeadline();
    _result = 31 * _result + (getWithTopDivider() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ProfileTimelineHeaderEntryModel_{" +
        "timestamp=" + getTimestamp() +
        ", headline=" + getHeadline() +
        ", withTopDivider=" + getWithTopDivider() +
        "}" + super.toString();
  }
}
