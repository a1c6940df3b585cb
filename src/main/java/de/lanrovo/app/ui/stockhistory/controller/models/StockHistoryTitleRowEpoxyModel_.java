/*
 * Holds the three column texts of a stock history title row and connects them to the list
 * library's bind cycle. Chained setters store each Text after onMutation runs. getDefaultLayout
 * and createNewHolder supply the row layout and an empty holder, and handlePostBind and unbind
 * call optional listeners after the parent's work. equals and hashCode compare the texts by value
 * but each listener only by whether it is set, which lets the list tell whether a row changed and
 * must be rebound.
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

public class StockHistoryTitleRowEpoxyModel_ extends StockHistoryTitleRowEpoxyModel implements GeneratedModel<StockHistoryTitleRowEpoxyModel.ViewHolder>, StockHistoryTitleRowEpoxyModelBuilder {
    /**
     * Optional callbacks; equals and hashCode look only at whether each one is set, never at which
     * object it is.
     */
    private OnModelBoundListener<StockHistoryTitleRowEpoxyModel_, StockHistoryTitleRowEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StockHistoryTitleRowEpoxyModel_, StockHistoryTitleRowEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StockHistoryTitleRowEpoxyModel_, StockHistoryTitleRowEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StockHistoryTitleRowEpoxyModel_, StockHistoryTitleRowEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public StockHistoryTitleRowEpoxyModel_() {
    }

    @Override
    public StockHistoryTitleRowEpoxyModel_ firstColumnText(Text firstColumnText) {
        // onMutation runs before the field changes so the library can reject edits to a model it
        // already holds; the new value is then stored and this is returned for chaining.
        onMutation();
        this.firstColumnText = firstColumnText;
        return this;
    }

    @Override
    public StockHistoryTitleRowEpoxyModel_ secondColumnText(Text secondColumnText) {
        onMutation();
        this.secondColumnText = secondColumnText;
        return this;
    }

    @Override
    public StockHistoryTitleRowEpoxyModel_ thirdColumnText(Text thirdColumnText) {
        onMutation();
        this.thirdColumnText = thirdColumnText;
        return this;
    }

    /**
     * Has no body, so this model adds no step ahead of the bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, StockHistoryTitleRowEpoxyModel.ViewHolder object,
            int elementPosition) {
    }

    /**
     * Called after binding, so a listener sees a holder that is already filled; when no listener
     * is set, nothing happens.
     */
    @Override
    public void handlePostBind(StockHistoryTitleRowEpoxyModel.ViewHolder holder, int elementPosition) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, elementPosition);
        }
    }

    @Override
    public void unbind(StockHistoryTitleRowEpoxyModel.ViewHolder holder) {
        // The parent's unbind runs first, so the listener is told only after that work is done.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Both id overloads pass to the parent and return this type, so a chain of calls can still
     * reach the column setters.
     */
    @Override
    public StockHistoryTitleRowEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StockHistoryTitleRowEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_stock_history_title_row_item;
    }

    /**
     * Returns a fresh, empty holder for each new view; the parent argument is not used.
     */
    @Override
    protected StockHistoryTitleRowEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new StockHistoryTitleRowEpoxyModel.ViewHolder();
    }

    /**
     * Equal only to another title row model whose parent state, listener presence and three texts
     * all match. Two different listener objects count as equal as long as both are set.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof StockHistoryTitleRowEpoxyModel_)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }
        StockHistoryTitleRowEpoxyModel_ that = (StockHistoryTitleRowEpoxyModel_) o;
        if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe: two null texts match, while a null and a non-null text never do.
        if(firstColumnText != null ? !firstColumnText.equals(that.firstColumnText) : that.firstColumnText != null) {
            return false;
        }
        if(secondColumnText != null ? !secondColumnText.equals(that.secondColumnText) : that.secondColumnText != null) {
            return false;
        }
        if(thirdColumnText != null ? !thirdColumnText.equals(that.thirdColumnText) : that.thirdColumnText != null) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same inputs as equals, in the same order. Example: with all four listeners and all
     * three texts null, each step adds 0, so the result is the parent hash multiplied by 31 seven
     * times, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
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
        // Lists the three texts and then appends the parent's string; the listeners are left out.
        return "StockHistoryTitleRowEpoxyModel_{" +
                "firstColumnText=" + firstColumnText +
                ", secondColumnText=" + secondColumnText +
                ", thirdColumnText=" + thirdColumnText +
                "}" + super.toString();
    }
}
