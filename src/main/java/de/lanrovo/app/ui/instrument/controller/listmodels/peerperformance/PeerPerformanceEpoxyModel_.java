/*
 * Configures a list row built from an instrument name, a performance tag value, a minimum and
 * maximum percent, and a percentage value. Each setter calls onMutation before writing and returns
 * this for chaining. The name and tag are written straight into parent fields, while the three
 * percents go through parent setters. Bind and unbind hooks call optional listeners after the
 * parent's work. equals and hashCode compare all five values by content, with doubles handled by
 * their bits, so a change to any of them makes Epoxy see different content and rebind.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.peerperformance;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.models.PerformanceTagValue;

public class PeerPerformanceEpoxyModel_ extends PeerPerformanceEpoxyModel implements GeneratedModel<PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> {
    /**
     * Optional per-model callbacks. Each is null unless set, and equality and hashing look only at
     * whether a field is set.
     */
    private OnModelBoundListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public EpoxyModel id(long id) {
        withLongId(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder peerPerformanceViewHolder, int i) {
    }

    @Override
    public void handlePostBind(PeerPerformanceEpoxyModel.PeerPerformanceViewHolder object, int position) {
        OnModelBoundListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> listener  = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener  != null) {
            listener .onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(PeerPerformanceEpoxyModel.PeerPerformanceViewHolder object) {
        super.unbind(object);
        OnModelUnboundListener<PeerPerformanceEpoxyModel_, PeerPerformanceEpoxyModel.PeerPerformanceViewHolder> listener  = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener  != null) {
            listener .onModelUnbound(this, object);
        }
    }

    public PeerPerformanceEpoxyModel_ instrumentName(String instrumentName) {
        // The name is assigned straight to the field rather than through a setter, but onMutation
        // still runs first so that a model already added to a controller rejects the change.
        onMutation();
        this.instrumentName = instrumentName;
        return this;
    }

    public PeerPerformanceEpoxyModel_ performanceTagValue(PerformanceTagValue performanceTagValue) {
        onMutation();
        this.performanceTagValue = performanceTagValue;
        return this;
    }

    /**
     * The three percent setters follow the same order, check first and then write, but store
     * through the parent's setters; equals and hashCode read these values back through the
     * getters.
     */
    public PeerPerformanceEpoxyModel_ minPercent(double minPercent) {
        onMutation();
        super.setMinPercent(minPercent);
        return this;
    }

    public PeerPerformanceEpoxyModel_ maxPercent(double maxPercent) {
        onMutation();
        super.setMaxPercent(maxPercent);
        return this;
    }

    public PeerPerformanceEpoxyModel_ percentageValue(double percentageValue) {
        onMutation();
        super.setPercentageValue(percentageValue);
        return this;
    }

    /**
     * Sets the numeric id through the parent and returns the concrete type for chaining.
     */
    public PeerPerformanceEpoxyModel_ withLongId(long id) {
        super.id(id);
        return this;
    }

    public PeerPerformanceEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected PeerPerformanceEpoxyModel.PeerPerformanceViewHolder createNewHolder(ViewParent parent) {
        return new PeerPerformanceEpoxyModel.PeerPerformanceViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_instrument_peer_performance;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PeerPerformanceEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PeerPerformanceEpoxyModel_ that = (PeerPerformanceEpoxyModel_) o;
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
        if (instrumentName != null ? !instrumentName.equals(that.instrumentName) : that.instrumentName != null) {
            return false;
        }
        if (performanceTagValue != null ? !performanceTagValue.equals(that.performanceTagValue) : that.performanceTagValue != null) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashing below. For example, two models with a NaN percentage stay equal
        // and hash alike.
        if (Double.compare(that.getMinPercent(), getMinPercent()) != 0) {
            return false;
        }
        if (Double.compare(that.getMaxPercent(), getMaxPercent()) != 0) {
            return false;
        }
        if (Double.compare(that.getPercentageValue(), getPercentageValue()) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same fields equals compares, so equal models always produce the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (instrumentName != null ? instrumentName.hashCode() : 0);
        result = 31 * result + (performanceTagValue != null ? performanceTagValue.hashCode() : 0);
        // Each double is reduced to an int by XOR-ing the high and low 32 bits of its bit pattern.
        // For example, 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
        long temp;
        temp = Double.doubleToLongBits(getMinPercent());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMaxPercent());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getPercentageValue());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "PeerPerformanceEpoxyModel_{" +
                "instrumentName=" + instrumentName +
                ", performanceTagValue=" + performanceTagValue +
                ", minPercent=" + getMinPercent() +
                ", maxPercent=" + getMaxPercent() +
                ", percentageValue=" + getPercentageValue() +
                "}" + super.toString();
    }
}
