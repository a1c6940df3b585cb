/*
 * Concrete Epoxy model for one experience card that adds fluent setters, holder creation, the
 * layout and bind hooks to ExperienceSliderEntryModel. Each setter for card content calls
 * onMutation before changing state and returns this. equals and hashCode decide when Epoxy treats
 * a card as changed: they compare type and level by value but listeners only by whether they are
 * set.
 */
package de.lanrovo.app.ui.registration.experience.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel;

public class ExperienceSliderEntryModel_ extends ExperienceSliderEntryModel implements GeneratedModel<ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder>, ExperienceSliderEntryModelBuilder {
  /**
   * Lifecycle callback slots; handlePostBind and unbind call the bound and unbound ones when they
   * are non-null, and all four count in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<ExperienceSliderEntryModel_, ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ExperienceSliderEntryModel_, ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ExperienceSliderEntryModel_, ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ExperienceSliderEntryModel_, ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ExperienceSliderEntryModel_() {
  }

  /**
   * The long id goes through setId to EpoxyModel.id; the return type is the base model, not this
   * builder.
   */
  @Override
  public EpoxyModel<ExperienceSliderEntryViewHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public ExperienceSliderEntryModel_ id(CharSequence key) {
    setStringId(key);
    return this;
  }

  @Override
  public ExperienceSliderEntryModel_ type(
      ExperienceModel.ExperienceType type) {
    // onMutation must come before the write so Epoxy's validation can flag changes to a model
    // already in a built model list.
    onMutation();
    this.type = type;
    return this;
  }

  @Override
  public ExperienceSliderEntryModel_ selectedExperienceLevel(
      ExperienceModel.ExperienceLevel selectedExperienceLevel) {
    // Delegates to the internal setter, so both paths share the same mutation check and superclass
    // setter.
    selectedExperienceLevelInternal(selectedExperienceLevel);
    return this;
  }

  @Override
  public ExperienceSliderEntryModel_ onExperienceLevelClickListener(
      ExperienceSliderEntryModel.ExperienceLevelClickListener onExperienceLevelClickListener) {
    onMutation();
    // The listener lives in the superclass, so it is set through its setter rather than a field
    // here.
    super.setOnExperienceLevelClickListener(onExperienceLevelClickListener);
    return this;
  }

  @Override
  public ExperienceSliderEntryModel_ onCardInfoClickListener(
      ExperienceSliderEntryModel.CardInfoClickListener onCardInfoClickListener) {
    onMutation();
    super.setOnCardInfoClickListener(onCardInfoClickListener);
    return this;
  }

  @Override
  public void handlePostBind(ExperienceSliderEntryViewHolder holder, int position) {
    // Runs after the holder is bound, with the adapter position; with no listener set, nothing
    // happens.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(ExperienceSliderEntryViewHolder holder) {
    // Base unbind runs first, so the listener sees the holder after the superclass's unbind work.
    super.unbind(holder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ExperienceSliderEntryModel_ typeInternal(ExperienceModel.ExperienceType type) {
    onMutation();
    this.type = type;
    return this;
  }

  public ExperienceSliderEntryModel_ selectedExperienceLevelInternal(
      ExperienceModel.ExperienceLevel selectedExperienceLevel) {
    onMutation();
    super.setSelectedExperienceLevel(selectedExperienceLevel);
    return this;
  }

  public ExperienceSliderEntryModel_ onExperienceLevelClickListenerInternal(
      ExperienceSliderEntryModel.ExperienceLevelClickListener onExperienceLevelClickListener) {
    onMutation();
    super.setOnExperienceLevelClickListener(onExperienceLevelClickListener);
    return this;
  }

  public ExperienceSliderEntryModel_ onCardInfoClickListenerInternal(
      ExperienceSliderEntryModel.CardInfoClickListener onCardInfoClickListener) {
    onMutation();
    super.setOnCardInfoClickListener(onCardInfoClickListener);
    return this;
  }

  /**
   * super.id is required here, because id(long) on this class calls setId and would loop back.
   */
  public ExperienceSliderEntryModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public ExperienceSliderEntryModel_ setStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder createNewHolder(ViewParent parent) {
    // The holder is created empty; Epoxy supplies the inflated view when it binds.
    return new ExperienceSliderEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_registration_experience_card;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExperienceSliderEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExperienceSliderEntryModel_ that = (ExperienceSliderEntryModel_) o;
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
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    // Read through the getter because the selected level is held by the superclass; null on both
    // sides counts as equal.
    if (getSelectedExperienceLevel() != null ? !getSelectedExperienceLevel().equals(that.getSelectedExperienceLevel()) : that.getSelectedExperienceLevel() != null) {
      return false;
    }
    if ((getOnExperienceLevelClickListener() == null) != (that.getOnExperienceLevelClickListener() == null)) {
      return false;
    }
    if ((getOnCardInfoClickListener() == null) != (that.getOnCardInfoClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, so with other fields fixed,
    // setting the card-info listener raises the hash by exactly 1, while swapping one listener for
    // another leaves it unchanged.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (getSelectedExperienceLevel() != null ? getSelectedExperienceLevel().hashCode() : 0);
    result = 31 * result + (getOnExperienceLevelClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnCardInfoClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExperienceSliderEntryModel_{" +
        "type=" + type +
        ", selectedExperienceLevel=" + getSelectedExperienceLevel() +
        ", onExperienceLevelClickListener=" + getOnExperienceLevelClickListener() +
        ", onCardInfoClickListener=" + getOnCardInfoClickListener() +
        "}" + super.toString();
  }

  /**
   * No work is done before binding; only the post-bind and unbind hooks carry logic here.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ExperienceSliderEntryViewHolder object,
      int position) {
  }
}
