/*
 * Holds the display data for one balance entry in the profile timeline and plugs it into Epoxy's
 * bind cycle. Fluent setters fill fields on the parent model, Epoxy creates the holder and
 * inflates the default layout, and then handlePostBind and unbind forward to optional listeners.
 * Equality and hashing cover every displayed value, so Epoxy's diffing can tell when a row must be
 * rebound, while callbacks count only by being present or absent.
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
import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry;

import java.util.List;

/**
 * Model  implementation for {@link ProfileTimelineBalanceEntryModel}
 * <p>
 */
public class ProfileTimelineBalanceEntryModel_ extends ProfileTimelineBalanceEntryModel
    implements GeneratedModel<ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder>,
    ProfileTimelineBalanceEntryModelBuilder {
  /**
   * Optional callback; it takes part in equals and hashCode only by whether it is null, never by
   * which instance it is.
   */
  private OnModelBoundListener<ProfileTimelineBalanceEntryModel_, ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileTimelineBalanceEntryModel_, ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileTimelineBalanceEntryModel_, ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileTimelineBalanceEntryModel_, ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing before binding; the only per-bind callback runs after binding, in handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder object, int position) {
  }

  @Override
  public void handlePostBind(final ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder object,
      int position) {
    // The bound listener is optional, so with none set binding finishes without a callback; when
    // set, it receives this model, the holder and the adapter position.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder object) {
    // The parent unbinds first, so the unbound listener sees the holder only after the parent's
    // cleanup has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Each setter calls onMutation before writing, which lets Epoxy reject changes to a model it
   * already holds, and returns this so that calls can be chained.
   */
  public ProfileTimelineBalanceEntryModel_ entryId(String entryId) {
    onMutation();
    this.entryId = entryId;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ actionLabel(String actionLabel) {
    onMutation();
    this.actionLabel = actionLabel;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ timestamp(long timestamp) {
    onMutation();
    // Timestamp and the click listener go through the parent's setters rather than fields, so
    // equals, hashCode and toString read them back through getters.
    super.setTimestamp(timestamp);
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ totalChangeTitle(String totalChangeTitle) {
    onMutation();
    this.totalChangeTitle = totalChangeTitle;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ totalChangeValue(PerformanceTagValue totalChangeValue) {
    onMutation();
    this.totalChangeValue = totalChangeValue;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ items(List<TimelineEntry.TimelineAccountBalanceItem> items) {
    onMutation();
    this.items = items;
    return this;
  }

  public ProfileTimelineBalanceEntryModel_ onTimelineBalanceEntryClickListener(
      TimelineBalanceEntryClickListener onTimelineBalanceEntryClickListener) {
    onMutation();
    super.setOnTimelineBalanceEntryClickListener(onTimelineBalanceEntryClickListener);
    return this;
  }

  /**
   * Narrows the return type to this class so that id calls chain with the setters above.
   */
  @Override
  public ProfileTimelineBalanceEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileTimelineBalanceEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used, and the holder is created empty.
    return new ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout inflated for this row when no other layout is set.
    return R.layout.item_profile_timeline_balance;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProfileTimelineBalanceEntryModel_)) {
      return false;
    }
    // Parent equality runs first, so a difference in the parent's own fields ends the check before
    // any field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    ProfileTimelineBalanceEntryModel_ that = (ProfileTimelineBalanceEntryModel_) o;
    // Listeners compare only by presence: replacing one non-null listener with another keeps the
    // models equal, so Epoxy's diff does not count it as a change.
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
    if (entryId != null ? !entryId.equals(that.entryId) : that.entryId != null) {
      return false;
    }
    if (actionLabel != null ? !actionLabel.equals(that.actionLabel) : that.actionLabel != null) {
      return false;
    }
    if (getTimestamp() != that.getTimestamp()) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (totalChangeTitle != null ? !totalChangeTitle.equals(that.totalChangeTitle) : that.totalChangeTitle != null) {
      return false;
    }
    if (totalChangeValue != null ? !totalChangeValue.equals(that.totalChangeValue) : that.totalChangeValue != null) {
      return false;
    }
    // The total change indicator is read through the parent's getter, like the timestamp and the
    // click listener.
    if (getTotalChangeIndicator() != null ? !getTotalChangeIndicator().equals(that.getTotalChangeIndicator()) : that.getTotalChangeIndicator() != null) {
      return false;
    }
    // List equality is element by element, so a new list holding equal items counts as unchanged.
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    if ((getOnTimelineBalanceEntryClickListener() == null) != (that.getOnTimelineBalanceEntryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each value into the running result as 31 * result + h, in the same order and over the
    // same values as equals, with each listener adding 1 or 0 for presence only.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (entryId != null ? entryId.hashCode() : 0);
    result = 31 * result + (actionLabel != null ? actionLabel.hashCode() : 0);
    // This is the same fold as Long.hashCode: for timestamp 0x100000002 the high half 1 is XORed
    // into the low half 2, giving 3.
    result = 31 * result + (int) (getTimestamp() ^ (getTimestamp() >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (totalChangeTitle != null ? totalChangeTitle.hashCode() : 0);
    result = 31 * result + (totalChangeValue != null ? totalChangeValue.hashCode() : 0);
    result = 31 * result + (getTotalChangeIndicator() != null ? getTotalChangeIndicator().hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (getOnTimelineBalanceEntryClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this entry's fields and then appends the parent's own string.
    return "ProfileTimelineBalanceEntryModel_{"
        + "entryId=" + entryId
        + ", actionLabel=" + actionLabel
        + ", timestamp=" + getTimestamp()
        + ", title=" + title
        + ", totalChangeTitle=" + totalChangeTitle
        + ", totalChangeValue=" + totalChangeValue
        + ", totalChangeIndicator=" + getTotalChangeIndicator()
        + ", items=" + items
        + ", onTimelineBalanceEntryClickListener=" + getOnTimelineBalanceEntryClickListener()
        + "}"
        + super.toString();
  }
}
