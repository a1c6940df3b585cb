/*
 * Describes one bullet-point row for an Epoxy list. It holds the row's text, names the layout and
 * holder type to inflate, and passes bind and unbind events to optional listeners. Callers chain
 * the content and id setters, each of which returns this, while building the list. Epoxy then
 * creates a FocusBulletPointHolder, binds it, and calls handlePostBind and later unbind. equals
 * and hashCode use the text plus only whether each listener is set, and Epoxy's diffing relies on
 * them to decide whether a row changed.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentFocusBulletPointModel_ extends InstrumentFocusBulletPointModel implements GeneratedModel<InstrumentFocusBulletPointModel.FocusBulletPointHolder> {
  /**
   * Called after each bind when it is non-null. Only its null-ness counts in equals and hashCode,
   * as with the other three listener fields.
   */
  private OnModelBoundListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; no work is needed before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InstrumentFocusBulletPointModel.FocusBulletPointHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentFocusBulletPointModel.FocusBulletPointHolder object,
      int position) {
    // Copies the field to a local so the null check and the call see the same listener.
    OnModelBoundListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> listener =  onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelBound(this, object, position);
  }

  @Override
  public void unbind(InstrumentFocusBulletPointModel.FocusBulletPointHolder object) {
    // Base cleanup runs before the listener is told, so the listener sees a holder that is already
    // unbound.
    super.unbind(object);
    OnModelUnboundListener<InstrumentFocusBulletPointModel_, InstrumentFocusBulletPointModel.FocusBulletPointHolder> listener =  onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelUnbound(this, object);
  }

  public InstrumentFocusBulletPointModel_ content(String content) {
    // Called before the write so Epoxy can flag a change to a model that was already handed to a
    // controller.
    onMutation();
    this.content = content;
    return this;
  }

  public InstrumentFocusBulletPointModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * All keys go to the base method, which derives one id from them, so the same keys in the same
   * order give the same id.
   */
  public InstrumentFocusBulletPointModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected InstrumentFocusBulletPointModel.FocusBulletPointHolder createNewHolder(ViewParent parent) {
    return new InstrumentFocusBulletPointModel.FocusBulletPointHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_focus_bullet_point;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentFocusBulletPointModel_)) return false;
    // Base state such as id and layout is compared first; a mismatch there ends the check.
    if (!super.equals(o)) return false;
    InstrumentFocusBulletPointModel_ that = (InstrumentFocusBulletPointModel_) o;
    // Listeners count only by presence. Two models with different listener instances still match,
    // so a new lambda on each build does not by itself mark the row as changed.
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
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each value in with factor 31. With all listeners and content null, the result is the
    // base hash times 31^5 = 28629151, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstrumentFocusBulletPointModel_{"+
        "content=" + content +
        "}" + super.toString();
  }
}
