/*
 * Extends InstrumentKnockedOutEpoxyModel into a concrete Epoxy model for the knocked-out notice
 * row, inflated from R.layout.item_instrument_knocked_out_info with a new nested ViewHolder for
 * each row. Its one setting, onClickListener, calls onMutation before writing the field, so Epoxy
 * can refuse changes after the model joins a controller. handlePostBind and unbind forward to
 * optional bound and unbound listeners. Apart from the parent's checks, equals and hashCode only
 * see which callbacks are set.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InstrumentKnockedOutEpoxyModel_ extends InstrumentKnockedOutEpoxyModel implements GeneratedModel<InstrumentKnockedOutEpoxyModel.ViewHolder>, InstrumentKnockedOutEpoxyModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the position; nothing is called
   * while it is null.
   */
  private OnModelBoundListener<InstrumentKnockedOutEpoxyModel_, InstrumentKnockedOutEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentKnockedOutEpoxyModel_, InstrumentKnockedOutEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentKnockedOutEpoxyModel_, InstrumentKnockedOutEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentKnockedOutEpoxyModel_, InstrumentKnockedOutEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstrumentKnockedOutEpoxyModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentKnockedOutEpoxyModel.ViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentKnockedOutEpoxyModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(final InstrumentKnockedOutEpoxyModel.ViewHolder object) {
    // The parent's unbind runs before the unbound listener is called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public InstrumentKnockedOutEpoxyModel_ onClickListener(
      Function1<? super String, Unit> onClickListener) {
    onMutation();
    // Written straight to the parent's field; null is allowed.
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public InstrumentKnockedOutEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentKnockedOutEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // ViewHolder here resolves to InstrumentKnockedOutEpoxyModel.ViewHolder through inheritance,
    // which matches the GeneratedModel type argument.
    return new ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentKnockedOutEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentKnockedOutEpoxyModel_ that = (InstrumentKnockedOutEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Only the nullness of the click callback counts, so replacing one lambda with another still
    // compares equal and Epoxy does not rebind for it.
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // With a parent hash h and only onClickListener set, the five steps give h * 31^5 + 1.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields are listed between the braces; the parent's string supplies the rest.
    return "InstrumentKnockedOutEpoxyModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_knocked_out_info;
  }
}
