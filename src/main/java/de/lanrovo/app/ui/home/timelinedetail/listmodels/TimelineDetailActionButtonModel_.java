/*
 * Concrete Epoxy list model for one timeline detail action button row. It inflates
 * item_timline_detail_action_button and keeps its state in the parent
 * TimelineDetailActionButtonModel. Its builder setters call onMutation() and then write through
 * the parent's setters. equals and hashCode compare those attributes so that Epoxy's diffing can
 * tell when the row must be rebound. Optional bound and unbound listeners run after binding and
 * after the parent's unbind.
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
import de.lanrovo.domain.model.profile.ActionButton;

/**
 * Generated Epoxy model for {@link TimelineDetailActionButtonModel}.
 */
public class TimelineDetailActionButtonModel_ extends TimelineDetailActionButtonModel implements GeneratedModel<TimelineDetailActionButtonModel.TimelineDetailTextViewHolder>, TimelineDetailActionButtonModelBuilder {
  /**
   * Invoked from handlePostBind when it is non-null. In equals and hashCode only whether it is set
   * counts, not which listener it is.
   */
  private OnModelBoundListener<TimelineDetailActionButtonModel_, TimelineDetailTextViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineDetailActionButtonModel_, TimelineDetailTextViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineDetailActionButtonModel_, TimelineDetailTextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineDetailActionButtonModel_, TimelineDetailTextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Required by GeneratedModel; this model has nothing to do before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TimelineDetailTextViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final TimelineDetailTextViewHolder object, final int position) {
    // This runs after binding, so the listener receives the holder already populated for the given
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(TimelineDetailTextViewHolder object) {
    // The parent's unbind logic runs first, so the listener is notified only after it has
    // finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimelineDetailActionButtonModel_ title(String title) {
    // onMutation() is Epoxy's guard against changing a model once it has been added to a
    // controller. It runs before the value is written, so a forbidden change throws without
    // altering the model's state.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public TimelineDetailActionButtonModel_ action(AttributeAction action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  @Override
  public TimelineDetailActionButtonModel_ style(ActionButton.ActionButtonStyle style) {
    onMutation();
    super.setStyle(style);
    return this;
  }

  @Override
  public TimelineDetailActionButtonModel_ clickListener(
      TimelineDetailActionButtonClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public TimelineDetailActionButtonModel_ id(long id) {
    // Overridden only to narrow the return type, so id calls can be chained with the other
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public TimelineDetailActionButtonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected TimelineDetailTextViewHolder createNewHolder(ViewParent parent) {
    // Creates a holder with no constructor arguments; Epoxy attaches the view inflated from
    // getDefaultLayout afterwards.
    return new TimelineDetailTextViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used for the row unless another layout is set on the model.
    return R.layout.item_timline_detail_action_button;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineDetailActionButtonModel_)) return false;
    // The parent's equals compares the base model state first, before the attributes below are
    // checked.
    if (!super.equals(o)) return false;
    TimelineDetailActionButtonModel_ that = (TimelineDetailActionButtonModel_) o;
    // Listeners are compared only by whether they are null. Two models with different non-null
    // listeners are equal, so swapping a listener alone does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Title, action and style are compared with null-safe equals. For example, two models with
    // null titles match, but a null title against "Pay" does not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) return false;
    if (getStyle() != null ? !getStyle().equals(that.getStyle()) : that.getStyle() != null) return false;
    // The click listener is treated like the Epoxy listeners, so a new lambda on every rebuild
    // does not make the model differ.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models always hash equally, and each listener adds only 1 or 0. For
    // example, with just a click listener set and everything else null, the last step adds 1 to 31
    // times the previous result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getStyle() != null ? getStyle().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes and then appends the parent's own string.
    return "TimelineDetailActionButtonModel_{"
        + "title=" + getTitle()
        + ", action=" + getAction()
        + ", style=" + getStyle()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
