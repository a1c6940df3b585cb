/*
 * Describes one single-line information cell in an Epoxy list. Callers chain title, value and
 * longestEntry on one instance; each setter calls onMutation and then stores the value in the
 * inherited field. Epoxy later inflates the item_instrument_single_line_information_cell layout
 * with a fresh ViewHolder. After the parent binds, handlePostBind passes the model to the bound
 * listener if one is held, and unbind does the same for the unbound listener after the parent's
 * unbind. equals and hashCode cover the three content fields plus whether each listener is
 * present, and Epoxy's diff uses them to decide whether a cell needs rebinding.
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
 * Generated Epoxy model for {@link SingleLineInformationCellEpoxyModel}.
 */
public class SingleLineInformationCellEpoxyModel_ extends SingleLineInformationCellEpoxyModel implements GeneratedModel<SingleLineInformationCellEpoxyModel.ViewHolder>, SingleLineInformationCellEpoxyModelBuilder {
  /**
   * Called from handlePostBind with this model, its holder and the adapter position; while null,
   * nothing is notified.
   */
  private OnModelBoundListener<SingleLineInformationCellEpoxyModel_, SingleLineInformationCellEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind once the parent's unbind has returned.
   */
  private OnModelUnboundListener<SingleLineInformationCellEpoxyModel_, SingleLineInformationCellEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Only whether it is set, not which object it is, takes part in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<SingleLineInformationCellEpoxyModel_, SingleLineInformationCellEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleLineInformationCellEpoxyModel_, SingleLineInformationCellEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SingleLineInformationCellEpoxyModel_() {
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_single_line_information_cell;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final SingleLineInformationCellEpoxyModel.ViewHolder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SingleLineInformationCellEpoxyModel.ViewHolder object, final int position) {
    if( onModelBoundListener_epoxyGeneratedModel != null ) {
       onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
     }
  }

  @Override
  public void unbind(ViewHolder holder) {
    // The parent's unbind runs first, so the listener is told only after the parent has finished
    // with the holder.
    super.unbind(holder);
    if( onModelUnboundListener_epoxyGeneratedModel != null ) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SingleLineInformationCellEpoxyModel_ title(Text title) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model already added
    // to a controller before any state is altered.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SingleLineInformationCellEpoxyModel_ value(Text value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public SingleLineInformationCellEpoxyModel_ longestEntry(String longestEntry) {
    onMutation();
    this.longestEntry = longestEntry;
    return this;
  }

  @Override
  public SingleLineInformationCellEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleLineInformationCellEpoxyModel_ id(CharSequence key, CharSequence... other) {
    // Epoxy folds the key and any extra parts into the single long id, so the same sequence of
    // parts always yields the same id.
    super.id(key, other);
    return this;
  }

  @Override
  protected SingleLineInformationCellEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new SingleLineInformationCellEpoxyModel.ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleLineInformationCellEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleLineInformationCellEpoxyModel_ that = (SingleLineInformationCellEpoxyModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // listener objects still count as equal and a new lambda on each build does not force a
    // rebind.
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
    // Null-safe test: two null titles are equal, a null and a non-null one are not, otherwise
    // Text.equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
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
    int result = super.hashCode();
    // Each listener adds 0 or 1, matching equals; for example, with super.hashCode() equal to 7
    // and only the bound listener set, this step gives 31 * 7 + 1 = 218.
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
    return "SingleLineInformationCellEpoxyModel_{"
        + "title=" + title
        + ", value=" + value
        + ", longestEntry=" + longestEntry
        + "}"
        + super.toString();
  }
}
