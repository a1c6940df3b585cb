/*
 * Concrete list-item model for the create-savings-plan row, holding an instrument name and a click
 * listener set through chained builder methods. Both setters call onMutation before passing the
 * value to the base class's own setter, and the id methods reach the base id through setId.
 * Equality compares instrumentName by value but the click listener only by presence. Replacing one
 * listener with another therefore leaves the model equal to its earlier version.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Generated file. Do not modify! 
 */
public class CreateSavingsPlanEpoxyModel_ extends CreateSavingsPlanEpoxyModel implements GeneratedModel<CreateSavingsPlanEpoxyModel.ViewHolder>, CreateSavingsPlanEpoxyModelBuilder {
  /**
   * Only whether each of these four fields is null matters to equals and hashCode.
   */
  private OnModelBoundListener<CreateSavingsPlanEpoxyModel_, CreateSavingsPlanEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CreateSavingsPlanEpoxyModel_, CreateSavingsPlanEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CreateSavingsPlanEpoxyModel_, CreateSavingsPlanEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CreateSavingsPlanEpoxyModel_, CreateSavingsPlanEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public CreateSavingsPlanEpoxyModel_ id(CharSequence id) {
    setId(id);
    return this;
  }

  /**
   * Goes through the base setInstrumentName instead of writing the field; onMutation comes first
   * so the check happens before the change.
   */
  @Override
  public CreateSavingsPlanEpoxyModel_ instrumentName(String instrumentName) {
    onMutation();
    super.setInstrumentName(instrumentName);
    return this;
  }

  /**
   * Same order as instrumentName: mutation check first, then the base setter.
   */
  @Override
  public CreateSavingsPlanEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  @Override
  public void handlePostBind(final CreateSavingsPlanEpoxyModel.ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CreateSavingsPlanEpoxyModel.ViewHolder viewHolder, final int position) {
  }

  /**
   * The base unbind runs first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(CreateSavingsPlanEpoxyModel.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }



  /**
   * Calls super.id rather than id, because id here delegates to setId and would otherwise recurse
   * without end.
   */
  public CreateSavingsPlanEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public CreateSavingsPlanEpoxyModel_ setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected CreateSavingsPlanEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_create_savings_plan;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CreateSavingsPlanEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CreateSavingsPlanEpoxyModel_ that = (CreateSavingsPlanEpoxyModel_) o;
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
    // The click listener counts by presence only: models holding two different listeners are
    // equal, while one with a listener and one without are not.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // instrumentName is compared null-safely by value, so two separate but equal strings match.
    if (instrumentName != null ? !instrumentName.equals(that.instrumentName) : that.instrumentName != null) {
      return false;
    }
    return true;
  }

  /**
   * With base hash h, no listener fields set, a click listener set and instrumentName null: four
   * zero steps give h*31^4, then *31+1, then *31+0, giving h*31^6+31.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onClickListener != null ? 1 : 0);
    _result = 31 * _result + (instrumentName != null ? instrumentName.hashCode() : 0);
    return _result;
  }

  /**
   * Prints the click listener through its own toString and the instrument name, followed by the
   * base model's text.
   */
  @Override
  public String toString() {
    return "CreateSavingsPlanEpoxyModel_{"
        + "onClickListener=" + onClickListener
        + ", instrumentName=" + instrumentName
        + "}"
        + super.toString();
  }
}
