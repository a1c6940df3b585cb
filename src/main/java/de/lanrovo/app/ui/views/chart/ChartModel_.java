/*
 * Concrete Epoxy model for the chart row: it supplies the item_chart layout, creates an
 * InstrumentChartViewHolder, and exposes chainable setters that write into ChartModel's
 * properties. Each property setter calls onMutation before delegating to the superclass setter,
 * while the id setters go straight to the base id methods. Binding ends in handlePostBind and
 * unbind, which forward to optional bound and unbound listeners held in private fields. equals and
 * hashCode compare the data properties by value and every listener only by whether it is set, so
 * diffing treats rebuilt models with the same data as unchanged.
 */
package de.lanrovo.app.ui.views.chart;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel;
import de.lanrovo.presentation.models.TRChartData;

import java.util.List;

public class ChartModel_ extends ChartModel implements GeneratedModel<ChartModel.InstrumentChartViewHolder>, ChartModelBuilder {
    /**
     * Optional callback run from handlePostBind with this model, the holder and the position; null
     * means nothing is called.
     */
    private OnModelBoundListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * The two visibility listeners are read only by equals and hashCode here, and only as set or
     * unset.
     */
    private OnModelVisibilityChangedListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Layout inflated for this row when no other layout has been set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_chart;
    }

    /**
     * Routes the numeric id through withId; the return type stays EpoxyModel, so chained calls
     * after it lose the ChartModel_ setters, unlike the CharSequence overload.
     */
    @Override
    public EpoxyModel<ChartModel.InstrumentChartViewHolder> id(long id) {
        withId(id);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.chart.ChartModelBuilder
    public ChartModel_ id(CharSequence key) {
        withId(key);
        return this;
    }

    /**
     * Each builder setter forwards to its matching with method and returns this, so calls chain,
     * e.g. id("chart").chartData(d).selectedTabPosition(0).
     */
    @Override // de.lanrovo.app.ui.views.chart.ChartModelBuilder
    public ChartModel_ chartData(TRChartData chartData) {
        withChartData(chartData);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.chart.ChartModelBuilder
    public ChartModel_ selectedTabPosition(Integer selectedTabPosition) {
        withSelectedTabPosition(selectedTabPosition);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.chart.ChartModelBuilder
    public ChartModel_ chartTabEntries(List<TRTabbedChartViewTabModel> chartTabEntries) {
        withChartTabEntries(chartTabEntries);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.chart.ChartModelBuilder
    public ChartModel_ onSelectedChartEntryListener(ChartModel.SelectedChartEntryListener onSelectedChartEntryListener) {
        withOnSelectedChartEntryListener(onSelectedChartEntryListener);
        return this;
    }

    /**
     * onMutation runs before the value is written so Epoxy can report a change made to a model it
     * already holds; the other three with setters keep the same order.
     */
    public ChartModel_ withChartData(TRChartData chartData) {
        onMutation();
        super.setChartData(chartData);
        return this;
    }

    public ChartModel_ withSelectedTabPosition(Integer selectedTabPosition) {
        onMutation();
        super.setSelectedTabPosition(selectedTabPosition);
        return this;
    }

    public ChartModel_ withChartTabEntries(List<TRTabbedChartViewTabModel> chartTabEntries) {
        onMutation();
        super.setChartTabEntries(chartTabEntries);
        return this;
    }

    public ChartModel_ withOnSelectedChartEntryListener(ChartModel.SelectedChartEntryListener onSelectedChartEntryListener) {
        onMutation();
        super.setOnSelectedChartEntryListener(onSelectedChartEntryListener);
        return this;
    }

    /**
     * Unlike the property setters, the id setters call no onMutation here and hand the value
     * directly to the base class.
     */
    public ChartModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public ChartModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent is not used; each call returns a new holder.
     */
    @Override
    protected ChartModel.InstrumentChartViewHolder createNewHolder(ViewParent parent) {
        return new ChartModel.InstrumentChartViewHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ChartModel.InstrumentChartViewHolder instrumentChartViewHolder, int i) {
    }

    /**
     * Reads the field once into a local, then calls the bound listener with this model, the holder
     * and position i only if one is set.
     */
    @Override
    public void handlePostBind(ChartModel.InstrumentChartViewHolder instrumentChartViewHolder, int i) {
        OnModelBoundListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, instrumentChartViewHolder, i);
        }
    }

    /**
     * Base unbind runs first, so the unbound listener is called only after the superclass unbind
     * has finished with the holder.
     */
    @Override
    public void unbind(ChartModel.InstrumentChartViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ChartModel_, ChartModel.InstrumentChartViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Identity short-cut first; the other object must be a ChartModel_ and equal at the base level
     * before any field of this class is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChartModel_) || !super.equals(o)) {
            return false;
        }
        ChartModel_ that = (ChartModel_) o;
        // Listeners are compared only by null-ness, so two models holding different listener
        // instances still count as equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Chart data, tab position and tab entries are compared by value and null-safe: two nulls
        // match, null against non-null does not.
        if (getChartData() == null ? that.getChartData() != null : !getChartData().equals(that.getChartData())) {
            return false;
        }
        if (getSelectedTabPosition() == null ? that.getSelectedTabPosition() != null : !getSelectedTabPosition().equals(that.getSelectedTabPosition())) {
            return false;
        }
        if (getChartTabEntries() == null ? that.getChartTabEntries() != null : !getChartTabEntries().equals(that.getChartTabEntries())) {
            return false;
        }
        // The selection listener also counts only as set or unset, so a fresh listener object on
        // each rebuild does not make two models differ.
        if ((getOnSelectedChartEntryListener() == null) != (that.getOnSelectedChartEntryListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals in the same order with multiplier 31, using 1 or 0 for each
     * listener so the hash agrees with equals. Example: base hash 0, no listeners, no chart data,
     * tab position 2, no tab entries, selection listener set gives result 0, result2 0, hashCode
     * 2, hashCode2 62, result3 1922, return 1923.
     */
    @Override
    public int hashCode() {
        int chartDataHash;
        int chartTabEntriesHash;
        // Int arithmetic wraps on overflow; the result stays deterministic, which is all that
        // consistency with equals needs.
        int result = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 31;
        int listenerSet = 0;
        if (getChartData() != null) {
            chartDataHash = getChartData().hashCode();
        } else {
            chartDataHash = 0;
        }
        int result2 = (result + chartDataHash) * 31;
        int hashCode = result2 + (getSelectedTabPosition() != null ? getSelectedTabPosition().hashCode() : 0);
        int hashCode2 = hashCode * 31;
        if (getChartTabEntries() != null) {
            chartTabEntriesHash = getChartTabEntries().hashCode();
        } else {
            chartTabEntriesHash = 0;
        }
        int result3 = (hashCode2 + chartTabEntriesHash) * 31;
        if (getOnSelectedChartEntryListener() != null) {
            listenerSet = 1;
        }
        return result3 + listenerSet;
    }

    /**
     * Prints the four chart properties, then appends the base description.
     */
    @Override
    public String toString() {
        return "ChartModel_{chartData=" + getChartData() + ", selectedTabPosition=" + getSelectedTabPosition() + ", chartTabEntries=" + getChartTabEntries() + ", onSelectedChartEntryListener=" + getOnSelectedChartEntryListener() + "}" + super.toString();
    }
}
