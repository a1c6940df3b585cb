/*
 * Extends the last-update row model with a chainable lastUpdatedTime setter, bind and unbind
 * hooks, the holder and layout Epoxy inflates, and value equality. A controller sets the id and
 * the time string, and Epoxy creates the holder and inflates item_tax_overview_last_update.
 * handlePostBind and unbind then pass the model on to optional listeners when they are set. equals
 * and hashCode compare the time string by content and the four listeners only by whether they are
 * set, so a new time string makes the row differ while a swapped listener does not.
 */
package de.lanrovo.app.ui.settings.taxoverview.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class TaxOverviewUpdatesEpoxyModel_ extends TaxOverviewUpdatesEpoxyModel implements GeneratedModel<TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder>, TaxOverviewUpdatesEpoxyModelBuilder {
  /**
   * Lifecycle callbacks that stay null unless assigned; equals and hashCode look only at whether
   * each is null.
   */
  private OnModelBoundListener<TaxOverviewUpdatesEpoxyModel_, TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TaxOverviewUpdatesEpoxyModel_, TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TaxOverviewUpdatesEpoxyModel_, TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TaxOverviewUpdatesEpoxyModel_, TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TaxOverviewUpdatesEpoxyModel_() {
  }

  /**
   * Nothing has to happen before the base bind for this row.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder viewHolder, final int position) {
  }

  @Override
  public void handlePostBind(final TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder holder,
      final int position) {
    // After the base bind, a bound listener, if present, receives this model, the holder and the
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder holder) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TaxOverviewUpdatesEpoxyModel_ lastUpdatedTime(String lastUpdatedTime) {
    // onMutation precedes the write so Epoxy can detect a change to a model it has already taken;
    // the string is stored as given, null included.
    onMutation();
    this.lastUpdatedTime = lastUpdatedTime;
    return this;
  }

  @Override
  public TaxOverviewUpdatesEpoxyModel_ id(long id) {
    // Delegates to the base id and returns this class so a chain such as
    // id("updates").lastUpdatedTime(text) keeps working.
    super.id(id);
    return this;
  }

  @Override
  public TaxOverviewUpdatesEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; the holder starts empty.
    return new TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_tax_overview_last_update;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TaxOverviewUpdatesEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TaxOverviewUpdatesEpoxyModel_ that = (TaxOverviewUpdatesEpoxyModel_) o;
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
    // Null matches only null; two non-null times must be equal strings, e.g. "10:15" and "10:15",
    // for the models to be equal.
    if (lastUpdatedTime != null ? !lastUpdatedTime.equals(that.lastUpdatedTime) : that.lastUpdatedTime != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows equals value by value: with no listeners and a null time it is
    // super.hashCode() times 31 to the fifth power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (lastUpdatedTime != null ? lastUpdatedTime.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only lastUpdatedTime is listed here; the base model's text follows the brace.
    return "TaxOverviewUpdatesEpoxyModel_{"
        + "lastUpdatedTime=" + lastUpdatedTime
        + "}" + super.toString();
  }
}
