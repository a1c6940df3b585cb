/*
 * Configures an Epoxy list row that shows two action buttons, each with a title, an
 * AttributeAction and a button style, plus one click listener they share. Callers chain the
 * builder setters. Each setter calls onMutation before it stores its value, so Epoxy can catch
 * edits made after the model was handed over. Epoxy then creates a ViewHolder, inflates the
 * default layout and binds it, and handlePostBind and unbind pass control on to the optional bound
 * and unbound listeners. equals and hashCode drive Epoxy's diffing: data fields are compared by
 * value, while listeners count only by whether they are set.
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

public class TimelineDetailActionButtonsModel_ extends TimelineDetailActionButtonsModel
    implements GeneratedModel<TimelineDetailActionButtonsModel.ViewHolder>, TimelineDetailActionButtonsModelBuilder {
  /**
   * Optional lifecycle callbacks; equals and hashCode look only at whether each one is null, never
   * at which object it is.
   */
  private OnModelBoundListener<TimelineDetailActionButtonsModel_, TimelineDetailActionButtonsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TimelineDetailActionButtonsModel_, TimelineDetailActionButtonsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TimelineDetailActionButtonsModel_, TimelineDetailActionButtonsModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TimelineDetailActionButtonsModel_, TimelineDetailActionButtonsModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TimelineDetailActionButtonsModel.ViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(TimelineDetailActionButtonsModel.ViewHolder object, int position) {
    // Runs only after binding is done, so a bound listener sees the holder already filled with
    // this model's data; with no listener set nothing happens.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(TimelineDetailActionButtonsModel.ViewHolder object) {
    // The base class finishes its own unbind work before the unbound listener is told, so the
    // listener always sees the holder after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimelineDetailActionButtonsModel_ clickListener(
      TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener clickListener) {
    // Unlike the other data setters, the click listener goes through the superclass setter, and
    // equals, hashCode and toString read it back through getClickListener.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ firstTitle(String firstTitle) {
    // Every data setter calls onMutation before writing, so Epoxy can flag a change to a model
    // already added to a controller, and then returns this to keep the chain going.
    onMutation();
    this.firstTitle = firstTitle;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ firstAction(AttributeAction firstAction) {
    onMutation();
    this.firstAction = firstAction;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ firstStyle(
      ActionButton.ActionButtonStyle firstStyle) {
    onMutation();
    this.firstStyle = firstStyle;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ secondTitle(String secondTitle) {
    onMutation();
    this.secondTitle = secondTitle;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ secondAction(AttributeAction secondAction) {
    onMutation();
    this.secondAction = secondAction;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ secondStyle(
      ActionButton.ActionButtonStyle secondStyle) {
    onMutation();
    this.secondStyle = secondStyle;
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ id(long id) {
    // Both id overloads only delegate and narrow the return type, so a chain that starts with id
    // can continue with this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public TimelineDetailActionButtonsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected TimelineDetailActionButtonsModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent argument is not used; each call returns a new, empty holder.
    return new TimelineDetailActionButtonsModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_timline_detail_action_buttons;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimelineDetailActionButtonsModel_)) return false;
    // Base-class equality is checked first; only if it passes are listener presence and the six
    // button fields compared.
    if (!super.equals(o)) return false;
    TimelineDetailActionButtonsModel_ that = (TimelineDetailActionButtonsModel_) o;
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
    // The click listener counts only by presence: two models whose listeners are different
    // non-null objects still compare equal, so swapping one listener for another does not by
    // itself make Epoxy see a change.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    // Titles, actions and styles use null-safe equals: two nulls match, while one null and one set
    // value do not.
    if (firstTitle != null ? !firstTitle.equals(that.firstTitle) : that.firstTitle != null) {
      return false;
    }
    if (firstAction != null ? !firstAction.equals(that.firstAction) : that.firstAction != null) {
      return false;
    }
    if (firstStyle != null ? !firstStyle.equals(that.firstStyle) : that.firstStyle != null) {
      return false;
    }
    if (secondTitle != null ? !secondTitle.equals(that.secondTitle) : that.secondTitle != null) {
      return false;
    }
    if (secondAction != null ? !secondAction.equals(that.secondAction) : that.secondAction != null) {
      return false;
    }
    if (secondStyle != null ? !secondStyle.equals(that.secondStyle) : that.secondStyle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener flag adds 1 when set and 0 when null. For example, from base hash h, a set
    // bound listener with the other three unset gives (h*31+1)*31*31*31 after these four lines,
    // which keeps to the presence-only rule in equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getClickListener() != null ? 1 : 0);
    _result = 31 * _result + (firstTitle != null ? firstTitle.hashCode() : 0);
    _result = 31 * _result + (firstAction != null ? firstAction.hashCode() : 0);
    _result = 31 * _result + (firstStyle != null ? firstStyle.hashCode() : 0);
    _result = 31 * _result + (secondTitle != null ? secondTitle.hashCode() : 0);
    _result = 31 * _result + (secondAction != null ? secondAction.hashCode() : 0);
    _result = 31 * _result + (secondStyle != null ? secondStyle.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The click listener and the six button fields are listed, the four lifecycle listeners are
    // left out, and the superclass string is appended after the closing brace.
    return "TimelineDetailActionButtonsModel_{"
        + "clickListener=" + getClickListener()
        + ", firstTitle=" + firstTitle
        + ", firstAction=" + firstAction
        + ", firstStyle=" + firstStyle
        + ", secondTitle=" + secondTitle
        + ", secondAction=" + secondAction
        + ", secondStyle=" + secondStyle
        + "}"
        + super.toString();
  }
}
