/*
 * Describes one timeline entry row for a profile list in the Epoxy library, built with chained
 * setters and compared by value. Each setter calls onMutation() and then stores its value through
 * the superclass setter, returning this so calls can be chained. Epoxy then creates a
 * ProfileTimelineEntryViewHolder, inflates item_profile_timeline, and notifies the optional bound
 * and unbound listeners around binding. equals and hashCode cover every displayed value, but
 * listeners only by whether they are null, so the list can tell which rows changed.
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
import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.common.feature.models.timeline.ColoredTag;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

/**
 * The concrete row model that a list builder creates, configures through
 * ProfileTimelineEntryModelBuilder and hands to Epoxy, which calls the holder and bind methods
 * below.
 */
public class ProfileTimelineEntryModel_ extends ProfileTimelineEntryModel implements GeneratedModel<ProfileTimelineEntryModel.ProfileTimelineEntryViewHolder>, ProfileTimelineEntryModelBuilder {
  /**
   * Four optional lifecycle listeners; equals and hashCode look only at whether each is set, never
   * at which instance it is.
   */
  private OnModelBoundListener<ProfileTimelineEntryModel_, ProfileTimelineEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileTimelineEntryModel_, ProfileTimelineEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileTimelineEntryModel_, ProfileTimelineEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileTimelineEntryModel_, ProfileTimelineEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ProfileTimelineEntryModel_ iconUrl(String iconUrl) {
    // onMutation() runs before every change so Epoxy can reject changes to a model that has
    // already been added to a controller; a setter without it would skip that check.
    onMutation();
    super.setIconUrl(iconUrl);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ eventDate(long eventDate) {
    onMutation();
    super.setEventDate(eventDate);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ dueDate(Long dueDate) {
    onMutation();
    super.setDueDate(dueDate);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ coloredTag(ColoredTag coloredTag) {
    onMutation();
    super.setColoredTag(coloredTag);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ headline(String headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ cash(String cash) {
    onMutation();
    super.setCash(cash);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ content(String content) {
    onMutation();
    super.setContent(content);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ action(AttributeAction action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ attributes(List<AttributeStyle> attributes) {
    onMutation();
    super.setAttributes(attributes);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ showTopLine(boolean showTopLine) {
    onMutation();
    super.setShowTopLine(showTopLine);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ showBottomLine(boolean showBottomLine) {
    onMutation();
    super.setShowBottomLine(showBottomLine);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ showRightArrow(boolean showRightArrow) {
    onMutation();
    super.setShowRightArrow(showRightArrow);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ onTimelineEntryClickListener(
      TimelineEntryClickListener onTimelineEntryClickListener) {
    onMutation();
    super.setOnTimelineEntryClickListener(onTimelineEntryClickListener);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileTimelineEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ProfileTimelineEntryViewHolder createNewHolder(ViewParent parent) {
    return new ProfileTimelineEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_profile_timeline;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final ProfileTimelineEntryViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final ProfileTimelineEntryViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ProfileTimelineEntryViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProfileTimelineEntryModel_)) return false;
    if (!super.equals(o)) return false;
    ProfileTimelineEntryModel_ that = (ProfileTimelineEntryModel_) o;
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
    if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
      return false;
    }
    // Primitive comparison; a difference of even one millisecond-level unit counts as a change.
    if (getEventDate() != that.getEventDate()) {
      return false;
    }
    if (getDueDate() != null ? !getDueDate().equals(that.getDueDate()) : that.getDueDate() != null) {
      return false;
    }
    if (getColoredTag() != null ? !getColoredTag().equals(that.getColoredTag()) : that.getColoredTag() != null) {
      return false;
    }
    if (getHeadline() != null ? !getHeadline().equals(that.getHeadline()) : that.getHeadline() != null) {
      return false;
    }
    if (getCash() != null ? !getCash().equals(that.getCash()) : that.getCash() != null) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (getAttributes() != null ? !getAttributes().equals(that.getAttributes()) : that.getAttributes() != null) {
      return false;
    }
    // type has no setter in this class, so its value comes from the superclass, yet it still
    // counts toward equality.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (getShowTopLine() != that.getShowTopLine()) {
      return false;
    }
    if (getShowBottomLine() != that.getShowBottomLine()) {
      return false;
    }
    if (getShowRightArrow() != that.getShowRightArrow()) {
      return false;
    }
    // Listener identity is ignored here, matching the treatment of the four lifecycle listeners
    // above.
    if ((getOnTimelineEntryClickListener() == null) != (that.getOnTimelineEntryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
    // Folds the 64-bit date into an int the same way Long.hashCode does; for example eventDate
    // 0x100000002 becomes 0x100000002 ^ 0x1 = 0x100000003, which truncates to 3.
    _result = 31 * _result + (int) (getEventDate() ^ (getEventDate() >>> 32));
    _result = 31 * _result + (getDueDate() != null ? getDueDate().hashCode() : 0);
    _result = 31 * _result + (getColoredTag() != null ? getColoredTag().hashCode() : 0);
    _result = 31 * _result + (getHeadline() != null ? getHeadline().hashCode() : 0);
    _result = 31 * _result + (getCash() != null ? getCash().hashCode() : 0);
    _result = 31 * _result + (getContent() != null ? getContent().hashCode() : 0);
    _result = 31 * _result + (getAction() != null ? getAction().hashCode() : 0);
    _result = 31 * _result + (getAttributes() != null ? getAttributes().hashCode() : 0);
    _result = 31 * _result + (getType() != null ? getType().hashCode() : 0);
    _result = 31 * _result + (getShowTopLine() ? 1 : 0);
    _result = 31 * _result + (getShowBottomLine() ? 1 : 0);
    _result = 31 * _result + (getShowRightArrow() ? 1 : 0);
    _result = 31 * _result + (getOnTimelineEntryClickListener() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ProfileTimelineEntryModel_{" +
        "iconUrl=" + getIconUrl() +
        ", eventDate=" + getEventDate() +
        ", dueDate=" + getDueDate() +
        ", coloredTag=" + getColoredTag() +
        ", headline=" + getHeadline() +
        ", cash=" + getCash() +
        ", content=" + getContent() +
        ", action=" + getAction() +
        ", attributes=" + getAttributes() +
        ", type=" + getType() +
        ", showTopLine=" + getShowTopLine() +
        ", showBottomLine=" + getShowBottomLine() +
        ", showRightArrow=" + getShowRightArrow() +
        ", onTimelineEntryClickListener=" + getOnTimelineEntryClickListener() +
        "}" + super.toString();
  }
}
