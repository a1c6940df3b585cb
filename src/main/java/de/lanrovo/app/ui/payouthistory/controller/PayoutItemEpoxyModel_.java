/*
 * Adds Epoxy builder setters, bind and unbind listener hooks, and value equality to
 * PayoutItemEpoxyModel, a list row drawn with the item_payout layout. A row is described by a
 * PayoutEntryUiModel and a showYield flag. Both setters call onMutation before changing state and
 * return this for chaining. equals and hashCode cover the superclass state, uiModel, showYield and
 * which of the four listener fields are non-null, so Epoxy's diffing rebinds a row only when one
 * of these differs.
 */
package de.lanrovo.app.ui.payouthistory.controller;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

public class PayoutItemEpoxyModel_ extends PayoutItemEpoxyModel implements GeneratedModel<PayoutItemEpoxyModel.ViewHolder>, PayoutItemEpoxyModelBuilder {
  /**
   * For each of these listener fields, only whether it is null counts in equals and hashCode. The
   * listener objects are not compared.
   */
  private OnModelBoundListener<PayoutItemEpoxyModel_, PayoutItemEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PayoutItemEpoxyModel_, PayoutItemEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PayoutItemEpoxyModel_, PayoutItemEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PayoutItemEpoxyModel_, PayoutItemEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public PayoutItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayoutItemEpoxyModel_ showYield(boolean showYield) {
    // onMutation runs before the change so that Epoxy checks this model's current state before
    // showYield is altered.
    onMutation();
    super.setShowYield(showYield);
    return this;
  }

  @Override
  public PayoutItemEpoxyModel_ uiModel(InstrumentModel.PayoutEntryUiModel uiModel) {
    onMutation();
    // Unlike showYield, the field is assigned directly rather than through a superclass setter.
    // The reference is stored as given and not copied, so later changes to that object also change
    // this model's equality.
    this.uiModel = uiModel;
    return this;
  }

  @Override
  public void handlePostBind(final PayoutItemEpoxyModel.ViewHolder holder, int position) {
    // Runs after Epoxy has bound the holder and does nothing when no bound listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(PayoutItemEpoxyModel.ViewHolder holder) {
    // The superclass unbind runs first, so the unbound listener sees the holder after the base
    // model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_payout;
  }

  @Override
  protected PayoutItemEpoxyModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The holder is created empty and the parent argument is ignored. Epoxy supplies the inflated
    // view later.
    return new PayoutItemEpoxyModel.ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because of the instanceof check, a plain PayoutItemEpoxyModel that is not of this subclass
    // never equals this model.
    if (!(o instanceof PayoutItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PayoutItemEpoxyModel_ that = (PayoutItemEpoxyModel_) o;
    // Only presence is compared here, so two models whose listeners are different non-null objects
    // still match.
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
    // Two null uiModels count as equal and a null never equals a non-null. Otherwise the result
    // depends on whatever equals PayoutEntryUiModel defines.
    if (uiModel != null ? !uiModel.equals(that.uiModel) : that.uiModel != null) {
      return false;
    }
    if (getShowYield() != that.getShowYield()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is result*31 plus the next part. For example, with a superclass hash of 0, no
    // listeners, a uiModel hashing to 2 and showYield true, the four listener steps leave 0, the
    // uiModel step gives 2, and the last gives 31*2+1 = 63.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null uiModel adds 0, which matches equals treating two nulls as equal.
    result = 31 * result + (uiModel != null ? uiModel.hashCode() : 0);
    result = 31 * result + (getShowYield() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints uiModel and showYield and then appends the superclass's toString.
    return "PayoutItemEpoxyModel_{" +
        "uiModel=" + uiModel +
        ", showYield=" + getShowYield() +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PayoutItemEpoxyModel.ViewHolder objectToBind, int position) {
  }
}
