/*
 * Describes one row of an instrument composition list for Epoxy. Each setter calls onMutation and
 * then copies its value into the base model: the name, percentage text, tag text, tradable flag or
 * click listener. Epoxy creates a ViewHolder, inflates item_instrument_composition and binds the
 * row. It then calls handlePostBind and unbind, which reach the optional bound and unbound
 * listeners. equals and hashCode decide whether a diff treats the row as changed, so both must
 * cover the same state.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentCompositionEpoxyModel_ extends InstrumentCompositionEpoxyModel
    implements GeneratedModel<InstrumentCompositionEpoxyModel.ViewHolder>, InstrumentCompositionEpoxyModelBuilder {
  /**
   * handlePostBind and unbind invoke the bound and unbound callbacks. For all four callbacks,
   * equals and hashCode test only whether each is set, not which object it is.
   */
  private OnModelBoundListener<InstrumentCompositionEpoxyModel_, InstrumentCompositionEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentCompositionEpoxyModel_, InstrumentCompositionEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentCompositionEpoxyModel_, InstrumentCompositionEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentCompositionEpoxyModel_, InstrumentCompositionEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each id overload delegates to the base model and returns this as the subclass type, so a chain
   * keeps access to the row setters after an id is set.
   */
  @Override
  public InstrumentCompositionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    // onMutation runs before the field changes, so Epoxy's check against altering a model already
    // added to a controller sees the change before any state moves.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ percentageValue(String percentageValue) {
    onMutation();
    this.percentageValue = percentageValue;
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ tagValues(String tagValues) {
    onMutation();
    this.tagValues = tagValues;
    return this;
  }

  @Override
  public InstrumentCompositionEpoxyModel_ tradable(boolean tradable) {
    onMutation();
    // The flag goes through the base class setter, not a field, and every read here uses
    // getTradable. Any logic in that setter therefore also shapes equality and hashing.
    super.setTradable(tradable);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(InstrumentCompositionEpoxyModel.ViewHolder object,
      int position) {
    // With no bound listener, post-bind adds nothing to the base binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(InstrumentCompositionEpoxyModel.ViewHolder object) {
    // The base unbind runs first, so the listener receives a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected InstrumentCompositionEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not needed to build the holder.
    return new InstrumentCompositionEpoxyModel.ViewHolder();
  }

  /**
   * Nothing happens before binding; all three arguments are ignored.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InstrumentCompositionEpoxyModel.ViewHolder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentCompositionEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentCompositionEpoxyModel_ that = (InstrumentCompositionEpoxyModel_) o;
    // Listeners count only by presence. Two rows whose click listeners are different objects still
    // compare equal, so swapping one listener for another is not seen as a change.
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
    // Strings compare by value, and null equals only null; name "A" against a null name is
    // unequal.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (percentageValue != null ? !percentageValue.equals(that.percentageValue) : that.percentageValue != null) {
      return false;
    }
    if (tagValues != null ? !tagValues.equals(that.tagValues) : that.tagValues != null) {
      return false;
    }
    if (getTradable() != that.getTradable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term mirrors one equals check, so equal models hash alike. With base hash h and all
    // five listener terms 0, the value after them is h times 28629151 (31 to the fifth), wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (percentageValue != null ? percentageValue.hashCode() : 0);
    result = 31 * result + (tagValues != null ? tagValues.hashCode() : 0);
    result = 31 * result + (getTradable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The row's data fields come first, then the base description; the lifecycle listeners are
    // left out.
    return "InstrumentCompositionEpoxyModel_{" +
        "onClickListener=" + onClickListener +
        ", name=" + name +
        ", percentageValue=" + percentageValue +
        ", tagValues=" + tagValues +
        ", tradable=" + getTradable() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row unless another layout is chosen.
    return R.layout.item_instrument_composition;
  }
}
