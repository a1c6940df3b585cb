/*
 * Describes the portfolio empty-state row, built from three int values (headline, description and
 * icon) plus a click callback. Each builder method forwards to a Chained method that calls
 * onMutation and then the parent's setter, so every value must be set before the model is handed
 * to a controller. Epoxy creates a PortfolioInstrumentEmptyStateViewHolder for the
 * item_portfolio_empty_state_entry layout and calls the bind hooks around the parent's bind. The
 * three ints are compared and hashed by value, while the callback and the listeners count only as
 * set or unset.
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
 * Acts both as the builder that callers chain and as the GeneratedModel that Epoxy drives while
 * binding. The parent holds the values behind the getters and setters used here.
 */
public class PortfolioInstrumentEmptyStateModel_ extends PortfolioInstrumentEmptyStateModel implements GeneratedModel<PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder>, PortfolioInstrumentEmptyStateModelBuilder {
    /**
     * Optional bind, unbind and visibility callbacks. Each is invoked only when non-null and
     * compared only by whether it is set.
     */
    private OnModelBoundListener<PortfolioInstrumentEmptyStateModel_, PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PortfolioInstrumentEmptyStateModel_, PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PortfolioInstrumentEmptyStateModel_, PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PortfolioInstrumentEmptyStateModel_, PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The plain-named builder methods each forward to a Chained variant, so every value goes
     * through onMutation before it is stored.
     */
    @Override
    public PortfolioInstrumentEmptyStateModel_ description(int description) {
        descriptionChained(description);
        return this;
    }

    @Override
    public PortfolioInstrumentEmptyStateModel_ headline(int headline) {
        headlineChained(headline);
        return this;
    }

    @Override
    public PortfolioInstrumentEmptyStateModel_ icon(int icon) {
        iconChained(icon);
        return this;
    }

    /**
     * Returns the wider EpoxyModel type rather than this class, so a caller who chains builder
     * methods after a numeric id needs a cast.
     */
    @Override
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public PortfolioInstrumentEmptyStateModel_ id(CharSequence id) {
        idCharSequence(id);
        return this;
    }

    /**
     * Takes the parent's nested EmptyStateClickListener type, which is visible here through
     * inheritance without a qualifier.
     */
    @Override
    public PortfolioInstrumentEmptyStateModel_ onEmptyStateClickListener(
            EmptyStateClickListener onEmptyStateClickListener) {
        onEmptyStateClickListenerChained(onEmptyStateClickListener);
        return this;
    }

    /**
     * Runs after the parent's bind and passes the adapter position to the bound listener only if
     * one is set.
     */
    @Override
    public void handlePostBind(final PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * Nothing needs to be prepared before bind for this row, so the required hook is empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder object,
            int position) {
    }

    /**
     * The parent's unbind runs before the optional unbound listener is told about the holder.
     */
    @Override
    public void unbind(PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * onMutation runs before the setter because Epoxy throws if a model is changed after being
     * added to a controller, and the value is then rejected before the parent stores it. The
     * description, icon and callback setters below follow the same order.
     */
    public PortfolioInstrumentEmptyStateModel_ headlineChained(int headline) {
        onMutation();
        super.setHeadline(headline);
        return this;
    }

    public PortfolioInstrumentEmptyStateModel_ descriptionChained(int description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    public PortfolioInstrumentEmptyStateModel_ iconChained(int icon) {
        onMutation();
        super.setIcon(icon);
        return this;
    }

    public PortfolioInstrumentEmptyStateModel_ onEmptyStateClickListenerChained(
            EmptyStateClickListener onEmptyStateClickListener) {
        onMutation();
        super.setOnEmptyStateClickListener(onEmptyStateClickListener);
        return this;
    }

    /**
     * Delegates to EpoxyModel's numeric id. The id overloads do not call onMutation here.
     */
    public PortfolioInstrumentEmptyStateModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public PortfolioInstrumentEmptyStateModel_ idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent view is ignored. Epoxy attaches the inflated layout to this fresh holder later.
     */
    @Override
    protected PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder createNewHolder(ViewParent parent) {
        return new PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder();
    }

    /**
     * Epoxy inflates this layout for the row unless a different layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_portfolio_empty_state_entry;
    }

    /**
     * Example: two rows with headline 1, description 2, icon 3 and different non-null click
     * callbacks are equal, so Epoxy keeps the bound row. Changing the icon to 4 on one of them
     * makes them unequal and triggers a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PortfolioInstrumentEmptyStateModel_)) return false;
        if (!super.equals(o)) return false;
        PortfolioInstrumentEmptyStateModel_ that = (PortfolioInstrumentEmptyStateModel_) o;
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
        // The three values are primitives compared with !=, so there is no null case, and a zero
        // is compared like any other number.
        if (getHeadline() != that.getHeadline()) {
            return false;
        }
        if (getDescription() != that.getDescription()) {
            return false;
        }
        if (getIcon() != that.getIcon()) {
            return false;
        }
        if ((getOnEmptyStateClickListener() == null) != (that.getOnEmptyStateClickListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Example with parent hash h, no listeners, headline 1, description 2, icon 3 and the callback
     * set: after the four listener steps the result is h·31^4, and the final value is h·31^8 +
     * 31807, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getHeadline();
        result = 31 * result + getDescription();
        result = 31 * result + getIcon();
        result = 31 * result + (getOnEmptyStateClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Prints the three ints and the callback, then the parent's text after the closing brace.
     */
    @Override
    public String toString() {
        return "PortfolioInstrumentEmptyStateModel_{" +
                "headline=" + getHeadline() +
                ", description=" + getDescription() +
                ", icon=" + getIcon() +
                ", onEmptyStateClickListener=" + getOnEmptyStateClickListener() +
                "}" + super.toString();
    }
}
