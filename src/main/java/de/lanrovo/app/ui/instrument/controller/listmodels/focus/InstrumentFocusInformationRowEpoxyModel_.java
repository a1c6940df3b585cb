/*
 * Describes an information row with two cells for an Epoxy list. The builder-style setters for
 * cellOne, cellTwo and id each return this so they can chain, and they record a mutation before
 * writing. Epoxy creates a FocusInformationRowViewHolder for the named layout, binds it, then
 * calls handlePostBind and later unbind. Those two methods pass the event to the bound and unbound
 * listeners when set. equals and hashCode cover both cells and the presence of each listener, so
 * Epoxy's diff rebinds a row when its cells differ.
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
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

public class InstrumentFocusInformationRowEpoxyModel_ extends InstrumentFocusInformationRowEpoxyModel implements GeneratedModel<InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> {
  /**
   * Called after each bind when it is non-null. Like the other listener fields, only whether it is
   * set takes part in equality.
   */
  private OnModelBoundListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; nothing has to happen before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder object,
      int position) {
    // Reads the field once into a local so the check and the call use the same listener.
    OnModelBoundListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> listener =  onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelBound(this, object, position);
  }

  @Override
  public void unbind(InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder object) {
    // The base unbind runs first, then the unbound listener, if any, is told.
    super.unbind(object);
    OnModelUnboundListener<InstrumentFocusInformationRowEpoxyModel_, InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder> listener =  onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelUnbound(this, object);
  }

  public InstrumentFocusInformationRowEpoxyModel_ cellOne(
      InstrumentModel.FocusUiModel.Cell cellOne) {
    // Records the change before the field is written so Epoxy can detect edits to a model already
    // added to a controller.
    onMutation();
    this.cellOne = cellOne;
    return this;
  }

  public InstrumentFocusInformationRowEpoxyModel_ cellTwo(
      InstrumentModel.FocusUiModel.Cell cellTwo) {
    onMutation();
    // cellTwo is stored through the base setter and read back through getCellTwo, while cellOne is
    // a field written directly. Keep both paths in step if either kind of storage changes.
    super.setCellTwo(cellTwo);
    return this;
  }

  public InstrumentFocusInformationRowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Single-key form: the string goes to the base id method, which turns it into the model's id.
   */
  public InstrumentFocusInformationRowEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_focus_information_row;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentFocusInformationRowEpoxyModel_)) return false;
    // Base state such as id and layout must match before this model's own values are checked.
    if (!super.equals(o)) return false;
    InstrumentFocusInformationRowEpoxyModel_ that = (InstrumentFocusInformationRowEpoxyModel_) o;
    // Listeners are compared only by whether they are set, so distinct listener objects built on
    // each pass do not make otherwise equal rows differ.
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
    if (cellOne != null ? !cellOne.equals(that.cellOne) : that.cellOne != null) {
      return false;
    }
    // A null cell matches only another null cell; otherwise Cell.equals decides.
    if (getCellTwo() != null ? !getCellTwo().equals(that.getCellTwo()) : that.getCellTwo() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds six values in with factor 31, and each non-null cell adds its own hashCode at its
    // step. With null cells and no listeners, the result is the base hash times 31^6 = 887503681,
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cellOne != null ? cellOne.hashCode() : 0);
    result = 31 * result + (getCellTwo() != null ? getCellTwo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists both cells, reading cellTwo through its getter, followed by the base string.
    return "InstrumentFocusInformationRowEpoxyModel_{"+
        "cellOne=" + cellOne +
        ", cellTwo=" + getCellTwo() +
        "}" + super.toString();
  }
}
