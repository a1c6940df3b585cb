/*
 * Epoxy list-item model that shows a warning message. warningMessage(...) calls onMutation, writes
 * the inherited field and returns this for chaining. getDefaultLayout and createNewHolder supply
 * item_instrument_warning_message and an empty ViewHolder. Bind and unbind hooks notify optional
 * listeners. Unlike the listener fields, the message is compared and hashed by value, so changing
 * the text makes Epoxy's diff see a different item.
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

public class InstrumentWarningMessageEpoxyModel_ extends InstrumentWarningMessageEpoxyModel implements GeneratedModel<InstrumentWarningMessageEpoxyModel.ViewHolder>, InstrumentWarningMessageEpoxyModelBuilder {
  /**
   * Optional callbacks. All four are null-checked in equals and hashCode, and the bound and
   * unbound ones are also called from handlePostBind and unbind.
   */
  private OnModelBoundListener<InstrumentWarningMessageEpoxyModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentWarningMessageEpoxyModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentWarningMessageEpoxyModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentWarningMessageEpoxyModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstrumentWarningMessageEpoxyModel_ warningMessage(String warningMessage) {
    onMutation();
    // Writes the inherited field directly. Null is accepted, and equals and hashCode treat it as
    // an ordinary value.
    this.warningMessage = warningMessage;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_warning_message;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder_, ViewHolder holder,
      final int position) {
  }

  @Override
  public void handlePostBind(ViewHolder holder, int position) {
    // Runs after binding, so the listener receives the filled holder and its position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(ViewHolder holder) {
    // The base unbind runs before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Narrows the return type so that an id(...) call can start a chain of this class's setters.
   */
  public InstrumentWarningMessageEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public InstrumentWarningMessageEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentWarningMessageEpoxyModel_)) return false;
    // The base class's fields must match before this class's own fields are compared.
    if (!super.equals(o)) return false;
    InstrumentWarningMessageEpoxyModel_ that = (InstrumentWarningMessageEpoxyModel_) o;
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
    // Null-safe comparison: two null messages match, a null and a non-null message differ, and
    // otherwise String.equals decides.
    if (warningMessage != null ? !warningMessage.equals(that.warningMessage) : that.warningMessage != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null message contributes 0. For example, with super.hashCode() 0, no listeners and a null
    // message, every step yields 0.
    result = 31 * result + (warningMessage != null ? warningMessage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's text is appended after the closing brace.
    return "InstrumentWarningMessageEpoxyModel_{"
        + "warningMessage=" + warningMessage
        + "}"
        + super.toString();
  }
}
