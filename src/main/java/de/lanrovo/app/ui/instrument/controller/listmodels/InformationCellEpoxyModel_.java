/*
 * Describes an information cell with a title and a value for an Epoxy list, and also carries a
 * longestEntry string. Setters call onMutation, write the inherited fields and return this for
 * chaining. Epoxy then creates an empty holder, inflates item_instrument_information_cell and
 * binds it, after which an optional bound listener fires; unbind calls the base model and then an
 * optional unbound listener. equals and hashCode cover title, value and longestEntry by content
 * and the listeners only as present or absent, so a change to any of those three fields makes
 * Epoxy's diff see a changed row.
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
import de.lanrovo.coreandroid.ui.Text;

/**
 * Generated file. Do not modify!
 */
public class InformationCellEpoxyModel_ extends InformationCellEpoxyModel implements GeneratedModel<InformationCellEpoxyModel.ViewHolder>, InformationCellEpoxyModelBuilder {
  /**
   * Listener slots matter to equality only as null or non-null.
   */
  private OnModelBoundListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public InformationCellEpoxyModel_ title(Text title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public InformationCellEpoxyModel_ value(Text value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public InformationCellEpoxyModel_ longestEntry(String longestEntry) {
    onMutation();
    this.longestEntry = longestEntry;
    return this;
  }

  @Override
  public InformationCellEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InformationCellEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected InformationCellEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new InformationCellEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_information_cell;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      InformationCellEpoxyModel.ViewHolder dataBindingHolder, int position) {
  }

  @Override
  public void handlePostBind(final InformationCellEpoxyModel.ViewHolder holder, int position) {
    // Runs after binding and, if a listener is set, passes it this model, the holder and the
    // position.
    OnModelBoundListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(InformationCellEpoxyModel.ViewHolder holder) {
    // The base unbind happens before the unbound listener runs.
    super.unbind(holder);
    OnModelUnboundListener<InformationCellEpoxyModel_, InformationCellEpoxyModel.ViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InformationCellEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InformationCellEpoxyModel_ that = (InformationCellEpoxyModel_) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Text values compare with their own equals; null matches only null.
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (longestEntry != null ? !longestEntry.equals(that.longestEntry) : that.longestEntry != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is 31 times the running result plus the field's part: 1 or 0 for a listener, and
    // for a field its hash, or 0 when it is null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (longestEntry != null ? longestEntry.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three fields, then the base model's text.
    return "InformationCellEpoxyModel_{"
        + "title=" + title
        + ", value=" + value
        + ", longestEntry=" + longestEntry
        + "}"
        + super.toString();
  }
}
