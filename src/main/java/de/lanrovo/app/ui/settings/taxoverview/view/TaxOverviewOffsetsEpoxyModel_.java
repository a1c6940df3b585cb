/*
 * Extends the offsets row model with chainable setters for the learn-more listener and the three
 * offset strings, plus bind and unbind hooks, the holder and layout Epoxy inflates, and value
 * equality. A controller builds an instance through the setters. Epoxy then creates the holder,
 * inflates item_tax_overview_offsets and binds it, and handlePostBind and unbind pass the model on
 * to optional bound and unbound listeners. equals and hashCode decide whether a rebuilt row
 * differs from the previous one, so they have to cover every value the row shows.
 */
package de.lanrovo.app.ui.settings.taxoverview.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TaxOverviewOffsetsEpoxyModel_ extends TaxOverviewOffsetsEpoxyModel implements GeneratedModel<TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder>, TaxOverviewOffsetsEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks that start null; equals and hashCode look only at whether each
   * one is set, never at which object it is.
   */
  private OnModelBoundListener<TaxOverviewOffsetsEpoxyModel_, TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TaxOverviewOffsetsEpoxyModel_, TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TaxOverviewOffsetsEpoxyModel_, TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TaxOverviewOffsetsEpoxyModel_, TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TaxOverviewOffsetsEpoxyModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder viewHolder, final int position) {
  }

  /**
   * Runs after the base bind; when a bound listener is set it receives this model, the holder and
   * the adapter position.
   */
  @Override
  public void handlePostBind(final TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder holder,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder holder) {
    // The base unbind runs first, so the unbound listener is told only after the base model has
    // finished with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ onLearnMoreClickListener(
      TaxOverviewController.OnLearnMoreClickListener onLearnMoreClickListener) {
    // onMutation comes before the change so Epoxy can flag a model that is edited after it was
    // handed to a controller; the listener is stored through the base setter rather than a field
    // here.
    onMutation();
    super.setOnLearnMoreClickListener(onLearnMoreClickListener);
    return this;
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ offsetStocks(String offsetStocks) {
    // Each string setter stores the value as given, null included, and a null value and a non-null
    // value make two models unequal.
    onMutation();
    this.offsetStocks = offsetStocks;
    return this;
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ offsetsOthers(String offsetsOthers) {
    onMutation();
    this.offsetsOthers = offsetsOthers;
    return this;
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ offsetsWithHoldingTax(String offsetsWithHoldingTax) {
    onMutation();
    this.offsetsWithHoldingTax = offsetsWithHoldingTax;
    return this;
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ id(long id) {
    // Both id setters defer to the base model and only narrow the return type, so a chain of calls
    // keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public TaxOverviewOffsetsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; the holder is created empty.
    return new TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row unless the caller picks another through the base layout setter.
    return de.lanrovo.app.R.layout.item_tax_overview_offsets;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TaxOverviewOffsetsEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TaxOverviewOffsetsEpoxyModel_ that = (TaxOverviewOffsetsEpoxyModel_) o;
    // Listeners count only as set or unset: two models with different non-null click listeners are
    // equal, so swapping one handler for another does not make Epoxy rebind the row. The
    // learn-more listener follows the same rule.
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
    if ((getOnLearnMoreClickListener() == null) != (that.getOnLearnMoreClickListener() == null)) {
      return false;
    }
    // Strings compare by content and null matches only null, e.g. offsetStocks "12,00" equals
    // another "12,00" but not null.
    if (offsetStocks != null ? !offsetStocks.equals(that.offsetStocks) : that.offsetStocks != null) {
      return false;
    }
    if (offsetsOthers != null ? !offsetsOthers.equals(that.offsetsOthers) : that.offsetsOthers != null) {
      return false;
    }
    if (offsetsWithHoldingTax != null ? !offsetsWithHoldingTax.equals(that.offsetsWithHoldingTax) : that.offsetsWithHoldingTax != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds 1 or 0 for a listener, or the string hash, in the same
    // order as equals; with all eight values null the result is super.hashCode() times 31 to the
    // eighth power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnLearnMoreClickListener() != null ? 1 : 0);
    result = 31 * result + (offsetStocks != null ? offsetStocks.hashCode() : 0);
    result = 31 * result + (offsetsOthers != null ? offsetsOthers.hashCode() : 0);
    result = 31 * result + (offsetsWithHoldingTax != null ? offsetsWithHoldingTax.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This model's own values come first, then the base model's text after the closing brace.
    return "TaxOverviewOffsetsEpoxyModel_{"
        + "onLearnMoreClickListener=" + getOnLearnMoreClickListener()
        + ", offsetStocks=" + offsetStocks
        + ", offsetsOthers=" + offsetsOthers
        + ", offsetsWithHoldingTax=" + offsetsWithHoldingTax
        + "}" + super.toString();
  }
}
