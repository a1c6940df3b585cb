/*
 * Extends InstrumentInfoTextModel into a concrete Epoxy model for the disclaimer text row,
 * inflated from R.layout.item_instrument_info_text with a new InstrumentInfoTextViewHolder for
 * each row. uiModel writes the field directly, while onSapLinkClickListener goes through the
 * parent's setter. Both call onMutation first, so Epoxy can refuse changes to a model already in a
 * controller. handlePostBind and unbind forward to optional bound and unbound listeners after the
 * row is bound or released. Unlike the listener, uiModel is compared by value in equals and
 * hashCode, so new disclaimer content makes Epoxy rebind the row.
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
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InstrumentInfoTextModel_ extends InstrumentInfoTextModel implements GeneratedModel<InstrumentInfoTextModel.InstrumentInfoTextViewHolder>, InstrumentInfoTextModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position, but only when
   * set.
   */
  private OnModelBoundListener<InstrumentInfoTextModel_, InstrumentInfoTextModel.InstrumentInfoTextViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentInfoTextModel_, InstrumentInfoTextModel.InstrumentInfoTextViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentInfoTextModel_, InstrumentInfoTextModel.InstrumentInfoTextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentInfoTextModel_, InstrumentInfoTextModel.InstrumentInfoTextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstrumentInfoTextModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentInfoTextModel.InstrumentInfoTextViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentInfoTextModel.InstrumentInfoTextViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(final InstrumentInfoTextModel.InstrumentInfoTextViewHolder object) {
    // The parent's unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public InstrumentInfoTextModel_ uiModel(InstrumentModel.DisclaimerUiModel uiModel) {
    onMutation();
    // Stored in the field directly rather than through a setter. A null uiModel is allowed and
    // compares equal only to another null.
    this.uiModel = uiModel;
    return this;
  }

  public InstrumentInfoTextModel_ onSapLinkClickListener(
      Function1<? super String, Unit> onSapLinkClickListener) {
    onMutation();
    super.setOnSapLinkClickListener(onSapLinkClickListener);
    return this;
  }

  @Override
  public InstrumentInfoTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentInfoTextModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected InstrumentInfoTextViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentInfoTextViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentInfoTextModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentInfoTextModel_ that = (InstrumentInfoTextModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // uiModel uses its own equals, so two rows with equal disclaimer content are the same to
    // Epoxy's diff. The click callback on the next line counts only by being set or not.
    if (uiModel != null ? !uiModel.equals(that.uiModel) : that.uiModel != null) return false;
    if ((getOnSapLinkClickListener() == null) != (that.getOnSapLinkClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null uiModel adds 0 at this step. The callback adds just 1 or 0, so swapping one non-null
    // callback for another leaves the hash unchanged.
    result = 31 * result + (uiModel != null ? uiModel.hashCode() : 0);
    result = 31 * result + (getOnSapLinkClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only uiModel is printed; the callback is left out, and the parent's string follows the
    // brace.
    return "InstrumentInfoTextModel_{"
        + "uiModel=" + uiModel
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_info_text;
  }
}
