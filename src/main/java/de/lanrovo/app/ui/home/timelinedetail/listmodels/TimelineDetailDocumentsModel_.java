/*
 * Configures an Epoxy list row for a document entry with a title, a description, an
 * AttributeAction and a document click listener. The builder setters call onMutation and then
 * store each value through the superclass setters, and equals, hashCode and toString read the
 * values back through its getters. Epoxy creates an empty TimelineDetailTextViewHolder and uses
 * the documents layout as default; after binding or unbinding it calls the optional bound or
 * unbound listener. For diffing, the three data values are compared by value, while the click
 * listener and the four lifecycle listeners count only by whether they are set.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.common.feature.models.timeline.AttributeAction;

public class TimelineDetailDocumentsModel_ extends TimelineDetailDocumentsModel
    implements GeneratedModel<TimelineDetailDocumentsModel.TimelineDetailTextViewHolder>, TimelineDetailDocumentsModelBuilder {
  /**
   * Optional lifecycle callbacks; only whether each is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<TimelineDetailDocumentsModel_, TimelineDetailDocumentsModel.TimelineDetailTextViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TimelineDetailDocumentsModel_, TimelineDetailDocumentsModel.TimelineDetailTextViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TimelineDetailDocumentsModel_, TimelineDetailDocumentsModel.TimelineDetailTextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TimelineDetailDocumentsModel_, TimelineDetailDocumentsModel.TimelineDetailTextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TimelineDetailDocumentsModel.TimelineDetailTextViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(TimelineDetailDocumentsModel.TimelineDetailTextViewHolder object,
      int position) {
    // Called once binding is complete; with no bound listener set it does nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(TimelineDetailDocumentsModel.TimelineDetailTextViewHolder object) {
    // The base unbind runs before the unbound listener is told, so the listener sees the holder
    // after the base class is done with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimelineDetailDocumentsModel_ title(String title) {
    // onMutation comes before every write so Epoxy can notice a change to a model it already
    // holds; the value itself lives in the superclass and is reached only through its setter.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public TimelineDetailDocumentsModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  @Override
  public TimelineDetailDocumentsModel_ action(AttributeAction action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  @Override
  public TimelineDetailDocumentsModel_ onTimelineDetailDocumentClick(
      TimelineDetailDocumentClickListener onTimelineDetailDocumentClick) {
    onMutation();
    super.setOnTimelineDetailDocumentClick(onTimelineDetailDocumentClick);
    return this;
  }

  @Override
  public TimelineDetailDocumentsModel_ id(long id) {
    // Delegates to the base id and returns this typed as this class, so chained builder calls keep
    // working.
    super.id(id);
    return this;
  }

  @Override
  public TimelineDetailDocumentsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected TimelineDetailDocumentsModel.TimelineDetailTextViewHolder createNewHolder(ViewParent parent) {
    return new TimelineDetailDocumentsModel.TimelineDetailTextViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_timline_detail_documents;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimelineDetailDocumentsModel_)) return false;
    // Base-class equality must pass before the listeners and the document values are looked at.
    if (!super.equals(o)) return false;
    TimelineDetailDocumentsModel_ that = (TimelineDetailDocumentsModel_) o;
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
    // Getters are used because the superclass holds these values; the null-safe comparisons treat
    // two nulls as equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    // The click listener matters only by presence: replacing one non-null listener with another
    // leaves the models equal, so Epoxy does not rebind for that change alone.
    if ((getOnTimelineDetailDocumentClick() == null) != (that.getOnTimelineDetailDocumentClick() == null)) {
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
    // The hash follows equals: each value adds its own hashCode, or 0 when null, and the click
    // listener adds 1 only when set. With all three values null and no listeners, each of the
    // eight steps adds 0, giving super.hashCode times 31 to the eighth power.
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getDescription() != null ? getDescription().hashCode() : 0);
    _result = 31 * _result + (getAction() != null ? getAction().hashCode() : 0);
    _result = 31 * _result + (getOnTimelineDetailDocumentClick() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the four data values, leaves out the lifecycle listeners, and appends the superclass
    // string after the brace.
    return "TimelineDetailDocumentsModel_{"
        + "title=" + getTitle()
        + ", description=" + getDescription()
        + ", action=" + getAction()
        + ", onTimelineDetailDocumentClick=" + getOnTimelineDetailDocumentClick()
        + "}"
        + super.toString();
  }
}
