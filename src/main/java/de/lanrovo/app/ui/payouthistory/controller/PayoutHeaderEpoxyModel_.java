/*
 * Adds Epoxy builder setters, bind and unbind listener hooks, and value equality to
 * PayoutHeaderEpoxyModel, a list model drawn with the view_payout_header layout. Its one setting
 * is showYield. Setters call onMutation first, so Epoxy can flag changes made after the model has
 * been added to a controller, and then return this for chaining. Equality and hashing cover the
 * superclass state, showYield, and which of the four listener fields are non-null, and Epoxy's
 * diffing relies on these to decide whether a header row needs rebinding.
 */
package de.lanrovo.app.ui.payouthistory.controller;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class PayoutHeaderEpoxyModel_ extends PayoutHeaderEpoxyModel implements GeneratedModel<PayoutHeaderEpoxyModel.ViewHolder>, PayoutHeaderEpoxyModelBuilder {
  /**
   * For each of the four listener fields, only whether it is null takes part in equals and
   * hashCode. The listener objects themselves are never compared.
   */
  private OnModelBoundListener<PayoutHeaderEpoxyModel_, PayoutHeaderEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PayoutHeaderEpoxyModel_, PayoutHeaderEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PayoutHeaderEpoxyModel_, PayoutHeaderEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PayoutHeaderEpoxyModel_, PayoutHeaderEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public PayoutHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayoutHeaderEpoxyModel_ showYield(boolean showYield) {
    // onMutation runs before the value changes so that Epoxy checks the mutation against the
    // model's current state.
    onMutation();
    super.setShowYield(showYield);
    return this;
  }

  @Override
  public void handlePostBind(final PayoutHeaderEpoxyModel.ViewHolder holder, int position) {
    // Runs after Epoxy has bound the holder and does nothing when no bound listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(PayoutHeaderEpoxyModel.ViewHolder holder) {
    // The superclass unbind runs before the listener, so the listener sees the holder after the
    // base model has finished its own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_payout_header;
  }

  @Override
  protected PayoutHeaderEpoxyModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The holder starts empty and the parent is not used. Epoxy attaches the inflated view to it
    // afterwards.
    return new PayoutHeaderEpoxyModel.ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because of the instanceof check, a plain PayoutHeaderEpoxyModel that is not of this subclass
    // never equals this model.
    if (!(o instanceof PayoutHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PayoutHeaderEpoxyModel_ that = (PayoutHeaderEpoxyModel_) o;
    // Compares only whether each listener is present. Two models with different non-null listeners
    // still count as equal.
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
    if (getShowYield() != that.getShowYield()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds 0 or 1. For example, with a superclass hash of 0, no
    // listeners and showYield true, the first four steps each leave 0 and the last gives 31*0+1 =
    // 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getShowYield() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The string lists showYield and then appends the superclass's own toString.
    return "PayoutHeaderEpoxyModel_{" +
        "showYield=" + getShowYield() +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PayoutHeaderEpoxyModel.ViewHolder objectToBind, int position) {
  }
}
