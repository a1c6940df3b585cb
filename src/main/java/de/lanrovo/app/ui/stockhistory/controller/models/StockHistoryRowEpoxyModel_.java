/*
 * Concrete stock-history row model for an Epoxy-driven list: the chained setters fill the three
 * column texts, and the base class uses them with the row layout below. Optional bound and unbound
 * listeners run after the bind and after the base unbind. equals and hashCode compare the column
 * texts and whether each listener is set, and Epoxy uses that comparison to decide whether a row
 * has changed and must be bound again.
 */
package de.lanrovo.app.ui.stockhistory.controller.models;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.coreandroid.ui.Text;

public class StockHistoryRowEpoxyModel_ extends StockHistoryRowEpoxyModel implements GeneratedModel<StockHistoryRowEpoxyModel.ViewHolder>, StockHistoryRowEpoxyModelBuilder {
  /**
   * For this listener and the next three, only whether they are set takes part in equals and
   * hashCode, not which object they are.
   */
  private OnModelBoundListener<StockHistoryRowEpoxyModel_, StockHistoryRowEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StockHistoryRowEpoxyModel_, StockHistoryRowEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StockHistoryRowEpoxyModel_, StockHistoryRowEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StockHistoryRowEpoxyModel_, StockHistoryRowEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StockHistoryRowEpoxyModel.ViewHolder viewHolder,
      final int position) {
  }

  @Override
  public void handlePostBind(final StockHistoryRowEpoxyModel.ViewHolder viewHolder, int position) {
    // handlePostBind runs once the bind has finished, so the listener sees the row already filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }
  }

  @Override
  public void unbind(StockHistoryRowEpoxyModel.ViewHolder viewHolder) {
    // Calling super first keeps the base class's unbind work ahead of the listener's callback.
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  /**
   * Overridden only to narrow the return type, so a chain keeps this class and can still reach the
   * column setters.
   */
  @Override
  public StockHistoryRowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StockHistoryRowEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public StockHistoryRowEpoxyModel_ firstColumnText(Text firstColumnText) {
    // onMutation runs before the write so the base class can reject the change while the field
    // still holds its old value, for example once the model is already part of a built list.
    onMutation();
    this.firstColumnText = firstColumnText;
    return this;
  }

  public StockHistoryRowEpoxyModel_ secondColumnText(Text secondColumnText) {
    onMutation();
    this.secondColumnText = secondColumnText;
    return this;
  }

  public StockHistoryRowEpoxyModel_ thirdColumnText(Text thirdColumnText) {
    onMutation();
    this.thirdColumnText = thirdColumnText;
    return this;
  }

  @Override
  protected StockHistoryRowEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    // A new holder per row view; the parent argument is not used.
    return new StockHistoryRowEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout the row is inflated from when no other layout is set on the model.
    return R.layout.epoxy_stock_history_row_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StockHistoryRowEpoxyModel_)) {
      return false;
    }
    // super.equals covers the state kept in the base class, so two rows with the same texts but
    // different ids still compare unequal.
    if (!super.equals(o)) {
      return false;
    }
    StockHistoryRowEpoxyModel_ that = (StockHistoryRowEpoxyModel_) o;
    // Only presence counts: two models whose listeners are different objects but both set are
    // equal, so swapping one listener for another does not by itself cause a rebind.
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
    // Null-safe comparison: two null texts are equal, while a null and a non-null text are not.
    if (firstColumnText != null ? !firstColumnText.equals(that.firstColumnText) : that.firstColumnText != null) {
      return false;
    }
    if (secondColumnText != null ? !secondColumnText.equals(that.secondColumnText) : that.secondColumnText != null) {
      return false;
    }
    if (thirdColumnText != null ? !thirdColumnText.equals(that.thirdColumnText) : that.thirdColumnText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so equal models hash alike; each listener adds 1 if set, else
    // 0. Example: a base hash of 7 with only the bound listener set gives 7*31+1 = 218, then
    // 218*31 = 6758 after the unbound slot.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (firstColumnText != null ? firstColumnText.hashCode() : 0);
    result = 31 * result + (secondColumnText != null ? secondColumnText.hashCode() : 0);
    result = 31 * result + (thirdColumnText != null ? thirdColumnText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the base class's own text is appended after the closing brace.
    return "StockHistoryRowEpoxyModel_{" +
        "firstColumnText=" + firstColumnText +
        ", secondColumnText=" + secondColumnText +
        ", thirdColumnText=" + thirdColumnText +
        "}" + super.toString();
  }
}
