/*
 * Epoxy model for the add-savings-plan card, holding a click listener and a Text description set
 * through the chained builder methods. Each setter calls onMutation before writing its field, then
 * Epoxy binds the model to a fresh ViewHolder inflated from item_add_savings_plan_card. After
 * binding and after unbinding, the optional bound and unbound hooks are told about this model and
 * holder. equals and hashCode drive Epoxy's diffing: the description counts by value, while every
 * listener counts only by whether it is set.
 */
package de.lanrovo.app.ui.home.orders.controller.entries;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.coreandroid.ui.Text;

public class AddSavingsPlanCardEpoxyModel_ extends AddSavingsPlanCardEpoxyModel implements GeneratedModel<AddSavingsPlanCardEpoxyModel.ViewHolder>, AddSavingsPlanCardEpoxyModelBuilder {
  /**
   * Optional callback hooks; each one is null-checked before use, so a null field simply means no
   * callback.
   */
  private OnModelBoundListener<AddSavingsPlanCardEpoxyModel_, AddSavingsPlanCardEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddSavingsPlanCardEpoxyModel_, AddSavingsPlanCardEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddSavingsPlanCardEpoxyModel_, AddSavingsPlanCardEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddSavingsPlanCardEpoxyModel_, AddSavingsPlanCardEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      AddSavingsPlanCardEpoxyModel.ViewHolder viewHolder, int position) {
  }

  @Override
  public void handlePostBind(AddSavingsPlanCardEpoxyModel.ViewHolder holder, int position) {
    // Fires once the holder is bound, forwarding the adapter position unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(AddSavingsPlanCardEpoxyModel.ViewHolder holder) {
    // The base unbind runs first, so the hook is told only after the base class has done its own
    // unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AddSavingsPlanCardEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    // onMutation comes before the write so Epoxy can flag a change made after the model was added
    // to a controller; set every property before adding the model.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public AddSavingsPlanCardEpoxyModel_ description(Text description) {
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public AddSavingsPlanCardEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddSavingsPlanCardEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected AddSavingsPlanCardEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new AddSavingsPlanCardEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_add_savings_plan_card;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddSavingsPlanCardEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AddSavingsPlanCardEpoxyModel_ that = (AddSavingsPlanCardEpoxyModel_) o;
    // Listeners are compared only by whether they are null, so swapping one listener for another
    // does not make two models unequal and Epoxy will not rebind for that change alone.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // The description is the only field compared by value; two null descriptions count as equal.
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same rule as equals: each listener adds 1 or 0, the description its own hash.
    // Example with a super hash of 0, no hooks, a click listener and no description: four steps of
    // 31*0+0 keep 0, then 31*0+1 = 1, then 31*1+0 = 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the click listener and description, then appends the base class text; the four
    // callback hooks are left out.
    return "AddSavingsPlanCardEpoxyModel_{" +
        "onClickListener=" + onClickListener +
        ", description=" + description +
        "}" + super.toString();
  }
}
