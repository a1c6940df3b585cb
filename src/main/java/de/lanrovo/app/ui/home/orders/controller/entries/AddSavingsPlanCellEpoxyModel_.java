/*
 * Epoxy model for the add-savings-plan cell, whose only property is a click listener. Setting it
 * calls onMutation first, and Epoxy binds the model to a new ViewHolder built for
 * item_add_savings_plan_cell. Optional hooks hear about the model after it is bound and after it
 * is unbound. For diffing, equals and hashCode look only at whether the click listener and each
 * hook are set, never at which instance they hold.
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

public class AddSavingsPlanCellEpoxyModel_ extends AddSavingsPlanCellEpoxyModel implements GeneratedModel<AddSavingsPlanCellEpoxyModel.ViewHolder>, AddSavingsPlanCellEpoxyModelBuilder {
  /**
   * Callback hooks that may be null; every use checks for null first, so an unset hook is skipped
   * quietly.
   */
  private OnModelBoundListener<AddSavingsPlanCellEpoxyModel_, AddSavingsPlanCellEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddSavingsPlanCellEpoxyModel_, AddSavingsPlanCellEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddSavingsPlanCellEpoxyModel_, AddSavingsPlanCellEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddSavingsPlanCellEpoxyModel_, AddSavingsPlanCellEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      AddSavingsPlanCellEpoxyModel.ViewHolder viewHolder, int position) {
  }

  @Override
  public void handlePostBind(AddSavingsPlanCellEpoxyModel.ViewHolder holder, int position) {
    // Called after the view holder has been bound; the hook receives this model, the holder and
    // the position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(AddSavingsPlanCellEpoxyModel.ViewHolder holder) {
    // Base class unbinding finishes before the hook is notified, keeping that order for anything
    // the hook relies on.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AddSavingsPlanCellEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    // Calling onMutation first lets Epoxy catch a property change made once the model is already
    // in a controller's list.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public AddSavingsPlanCellEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddSavingsPlanCellEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected AddSavingsPlanCellEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new AddSavingsPlanCellEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_add_savings_plan_cell;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddSavingsPlanCellEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AddSavingsPlanCellEpoxyModel_ that = (AddSavingsPlanCellEpoxyModel_) o;
    // Only null versus non-null matters for each listener, so two cells with different but
    // non-null click listeners compare equal and Epoxy skips a rebind.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals by adding 1 for each set listener and 0 otherwise. With a super hash of 0 and
    // only the click listener set: four hook steps give 0, then 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes only the click listener before the base class text; the hooks are not printed.
    return "AddSavingsPlanCellEpoxyModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
