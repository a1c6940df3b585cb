/*
 * Epoxy model for the payout-history year header row. It adds chained setters to
 * PayoutYearHeaderEpoxyModel that return this, inflates view_payout_year_header, and creates the
 * holder. It calls the optional bound listener after binding and the optional unbound listener
 * after unbinding. equals and hashCode look at the year text and at whether each of the four
 * listeners is set. Epoxy's diffing therefore treats a new year, or a listener being added or
 * removed, as a changed row.
 */
package de.lanrovo.app.ui.payouthistory.controller;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.coreandroid.ui.Text;

public class PayoutYearHeaderEpoxyModel_ extends PayoutYearHeaderEpoxyModel
    implements GeneratedModel<PayoutYearHeaderEpoxyModel.ViewHolder>,
        PayoutYearHeaderEpoxyModelBuilder {
  private OnModelBoundListener<PayoutYearHeaderEpoxyModel_, PayoutYearHeaderEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PayoutYearHeaderEpoxyModel_, PayoutYearHeaderEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PayoutYearHeaderEpoxyModel_, PayoutYearHeaderEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PayoutYearHeaderEpoxyModel_, PayoutYearHeaderEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutYearHeaderEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutYearHeaderEpoxyModelBuilder year(Text year) {
    // onMutation runs before the write so Epoxy can reject a change to a model it has already
    // taken into a controller's list. The year field itself is declared on
    // PayoutYearHeaderEpoxyModel.
    onMutation();
    this.year = year;
    return this;
  }

  @Override
  public void handlePostBind(final PayoutYearHeaderEpoxyModel.ViewHolder object, int position) {
    // The listener is null unless a caller has set one, so in that case binding does nothing more.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PayoutYearHeaderEpoxyModel.ViewHolder object) {
    // The base unbind runs first, so the listener sees the holder only after the parent class has
    // finished releasing it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_payout_year_header;
  }

  /**
   * Does the same as the id(long) overload but always returns the concrete model type.
   */
  public PayoutYearHeaderEpoxyModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  public PayoutYearHeaderEpoxyModel_ idCharSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Nothing needs preparing before bind, so this hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PayoutYearHeaderEpoxyModel.ViewHolder object, final int position) {
  }

  @Override
  protected PayoutYearHeaderEpoxyModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used here; the holder is created without it.
    return new ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PayoutYearHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PayoutYearHeaderEpoxyModel_ that = (PayoutYearHeaderEpoxyModel_) o;
    // Listeners are compared only by whether they are present, not by which object they are. For
    // example, swapping one bound listener for another does not make the models unequal, but
    // removing it does.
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
    // A null-safe comparison: two null years count as equal, and one null year against a set one
    // does not.
    if (year != null ? !year.equals(that.year) : that.year != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. This keeps equal models at equal
    // hashes, because equals likewise looks only at whether a listener is present.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (year != null ? year.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the year here and then appends the base model's own string.
    return "PayoutYearHeaderEpoxyModel_{"
        + "year=" + year
        + "}"
        + super.toString();
  }
}
