/*
 * Describes one derivative option row for Epoxy, holding a product type Text, a count string and a
 * click listener. Each setter calls onMutation and then writes the base model's field. Binding
 * runs through the base model, and handlePostBind and unbind forward to the optional bound and
 * unbound listeners. equals and hashCode together decide whether a diff rebinds the row.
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
import de.lanrovo.coreandroid.ui.Text;

public class InstrumentDerivativeOptionEpoxyModel_ extends InstrumentDerivativeOptionEpoxyModel
    implements GeneratedModel<InstrumentDerivativeOptionEpoxyModel.ViewHolder>, InstrumentDerivativeOptionEpoxyModelBuilder {
  /**
   * Only the bound and unbound callbacks are invoked here. All four take part in equality purely
   * as set or unset.
   */
  private OnModelBoundListener<InstrumentDerivativeOptionEpoxyModel_, InstrumentDerivativeOptionEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentDerivativeOptionEpoxyModel_, InstrumentDerivativeOptionEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentDerivativeOptionEpoxyModel_, InstrumentDerivativeOptionEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentDerivativeOptionEpoxyModel_, InstrumentDerivativeOptionEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both id overloads return this as the subclass type, so setters can follow an id in the same
   * chain.
   */
  @Override
  public InstrumentDerivativeOptionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentDerivativeOptionEpoxyModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public InstrumentDerivativeOptionEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    // onMutation precedes the write, so Epoxy can check for changes to a model already given to a
    // controller.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public InstrumentDerivativeOptionEpoxyModel_ productType(Text productType) {
    onMutation();
    this.productType = productType;
    return this;
  }

  @Override
  public InstrumentDerivativeOptionEpoxyModel_ count(String count) {
    onMutation();
    this.count = count;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(InstrumentDerivativeOptionEpoxyModel.ViewHolder object,
      int position) {
    // Without a bound listener, nothing runs after the base binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(InstrumentDerivativeOptionEpoxyModel.ViewHolder object) {
    // The base unbind completes before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected InstrumentDerivativeOptionEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    // The holder is built without the parent.
    return new InstrumentDerivativeOptionEpoxyModel.ViewHolder();
  }

  /**
   * Pre-binding does nothing with the holder or position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InstrumentDerivativeOptionEpoxyModel.ViewHolder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentDerivativeOptionEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentDerivativeOptionEpoxyModel_ that = (InstrumentDerivativeOptionEpoxyModel_) o;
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
    // A click listener matters only as present or absent. Replacing it with another listener
    // leaves the rows equal, and a diff does not report that alone.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // productType relies on Text's own equals; null matches only null.
    if (productType != null ? !productType.equals(that.productType) : that.productType != null) {
      return false;
    }
    // The count compares as text, so "10" and "010" differ.
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every term matches one equals test. A set listener adds 1 and an unset one adds 0, so with
    // base hash h and no listeners the result before productType is h times 28629151, with int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (productType != null ? productType.hashCode() : 0);
    result = 31 * result + (count != null ? count.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the click listener, product type and count, then appends the base description.
    return "InstrumentDerivativeOptionEpoxyModel_{" +
        "onClickListener=" + onClickListener +
        ", productType=" + productType +
        ", count=" + count +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy inflates for this row by default.
    return R.layout.item_instrument_derivatives_option;
  }
}
