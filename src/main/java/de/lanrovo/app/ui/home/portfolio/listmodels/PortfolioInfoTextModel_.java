/*
 * Describes the portfolio info text row, whose single value is the exchange name. Callers set
 * exchangeName and an id through the builder methods. exchangeNameChained calls onMutation and
 * then writes the inherited field directly. Epoxy creates a PortfolioInfoTextViewHolder for the
 * layout named in getDefaultLayout and runs the bind hooks around the parent's bind. The listeners
 * count only as set or unset, but the name is compared and hashed by value, so a new name makes
 * Epoxy treat the row as changed and rebind it.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Epoxy list model for the portfolio info text row, laid out from model_portfolio_information_text. Its
 * only compared data is exchangeName.
 */
public class PortfolioInfoTextModel_ extends PortfolioInfoTextModel implements GeneratedModel<PortfolioInfoTextModel.PortfolioInfoTextViewHolder>, PortfolioInfoTextModelBuilder {
    /**
     * Optional bind, unbind and visibility callbacks. Each is invoked only when non-null, and
     * equality looks only at whether it is set.
     */
    private OnModelBoundListener<PortfolioInfoTextModel_, PortfolioInfoTextModel.PortfolioInfoTextViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PortfolioInfoTextModel_, PortfolioInfoTextModel.PortfolioInfoTextViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PortfolioInfoTextModel_, PortfolioInfoTextModel.PortfolioInfoTextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PortfolioInfoTextModel_, PortfolioInfoTextModel.PortfolioInfoTextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Builder entry point that forwards to exchangeNameChained, so the onMutation check always
     * runs.
     */
    @Override
    public PortfolioInfoTextModel_ exchangeName(String exchangeName) {
        exchangeNameChained(exchangeName);
        return this;
    }

    /**
     * Returns the wider EpoxyModel type, so chaining builder methods after a numeric id needs a
     * cast.
     */
    @Override
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public PortfolioInfoTextModel_ id(CharSequence id) {
        idCharSequence(id);
        return this;
    }

    /**
     * Runs after the parent's bind and notifies the bound listener with the adapter position only
     * when one is set.
     */
    @Override
    public void handlePostBind(final PortfolioInfoTextModel.PortfolioInfoTextViewHolder object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * No work is needed before bind for this row.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            PortfolioInfoTextModel.PortfolioInfoTextViewHolder object, int position) {
    }

    /**
     * The parent's unbind runs first, then the optional unbound listener sees the holder.
     */
    @Override
    public void unbind(PortfolioInfoTextModel.PortfolioInfoTextViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Writes the inherited field directly instead of going through a setter. onMutation still runs
     * first, so a change after the model is built into a controller fails before the field
     * changes. A null name is accepted, and equals and hashCode handle it.
     */
    public PortfolioInfoTextModel_ exchangeNameChained(String exchangeName) {
        onMutation();
        this.exchangeName = exchangeName;
        return this;
    }

    public PortfolioInfoTextModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    /**
     * Delegates to EpoxyModel's CharSequence id overload without an onMutation call of its own.
     */
    public PortfolioInfoTextModel_ idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent view is unused. Epoxy attaches the inflated layout to this empty holder later.
     */
    @Override
    protected PortfolioInfoTextModel.PortfolioInfoTextViewHolder createNewHolder(ViewParent parent) {
        return new PortfolioInfoTextModel.PortfolioInfoTextViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_portfolio_information_text;
    }

    /**
     * The name comparison is null-safe: two nulls match, null against any string does not, and
     * otherwise String.equals decides, so "A" and "a" differ and the row is rebound.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PortfolioInfoTextModel_)) return false;
        if (!super.equals(o)) return false;
        PortfolioInfoTextModel_ that = (PortfolioInfoTextModel_) o;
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
        if (exchangeName != null ? !exchangeName.equals(that.exchangeName) : that.exchangeName != null) {
            return false;
        }
        return true;
    }

    /**
     * With every listener unset and parent hash h, the result is h·31^5 plus the name's hash, or
     * h·31^5 for a null name, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (exchangeName != null ? exchangeName.hashCode() : 0);
        return result;
    }

    /**
     * Shows only exchangeName, followed by the parent's text after the closing brace.
     */
    @Override
    public String toString() {
        return "PortfolioInfoTextModel_{" +
                "exchangeName=" + exchangeName +
                "}" + super.toString();
    }
}
