/*
 * Epoxy list model for one ordinary timeline-detail table cell, pairing the cellLabel text and
 * TableDataDetailModel cellValue held by TimelineDetailTableNormalCellModel with the normaltable
 * item layout. Callers fill it through chained setters, then Epoxy creates a holder, binds it and
 * calls the optional bound and unbound listeners after binding and after the parent's unbind.
 * equals and hashCode combine the base model state, the label, the value and which listeners are
 * present, so Epoxy's diffing treats a cell as changed only when one of these differs.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

public class TimelineDetailTableNormalCellModel_ extends TimelineDetailTableNormalCellModel implements GeneratedModel<TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder>, TimelineDetailTableNormalCellModelBuilder {
    /**
     * Called from handlePostBind when non-null; equals and hashCode look only at whether it is
     * set, never at which listener object it is.
     */
    private OnModelBoundListener<TimelineDetailTableNormalCellModel_, TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Called at the end of unbind when non-null.
     */
    private OnModelUnboundListener<TimelineDetailTableNormalCellModel_, TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * In this class the two visibility listeners matter only through the null checks in equals and
     * hashCode.
     */
    private OnModelVisibilityStateChangedListener<TimelineDetailTableNormalCellModel_, TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimelineDetailTableNormalCellModel_, TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    protected TimelineDetailTableNormalCellViewHolder createNewHolder(ViewParent parent) {
        // Each call returns a fresh holder, and the parent view is not read here.
        return new TimelineDetailTableNormalCellViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.recycler_timeline_detail_normaltable_item;
    }

    /**
     * Nothing has to happen before binding, so this hook is empty.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder object,
            int position) {

    }

    @Override
    public void handlePostBind(TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder object, int position) {
        // Runs after the cell is bound, so the listener receives the holder already showing this
        // model's data, plus the position Epoxy passed in.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder object) {
        // The parent's unbind runs before the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public TimelineDetailTableNormalCellModel_ cellLabel(String cellLabel) {
        // onMutation is called before the field is written so Epoxy can check that the model may
        // still change; returning this allows chains such as
        // cellLabel("Total").cellValue(v).id("row").
        onMutation();
        super.setCellLabel(cellLabel);
        return this;
    }

    public TimelineDetailTableNormalCellModel_ cellValue(TimelineDetailEntries.TableDataDetailModel cellValue) {
        onMutation();
        super.setCellValue(cellValue);
        return this;
    }

    @Override
    public TimelineDetailTableNormalCellModel_ id(long id) {
        // Overridden only to narrow the return type so chaining keeps this class.
        super.id(id);
        return this;
    }

    @Override
    public TimelineDetailTableNormalCellModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineDetailTableNormalCellModel_)) return false;
        // Base Epoxy fields such as the id must match before the cell data is compared.
        if (!super.equals(o)) return false;
        TimelineDetailTableNormalCellModel_ that = (TimelineDetailTableNormalCellModel_) o;
        // Listeners count only by presence: two models holding different bound listener objects
        // are still equal, so swapping the listener alone causes no rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe check: both null counts as equal, exactly one null as unequal, otherwise the
        // values' own equals decides.
        if (getCellLabel() != null ? !getCellLabel().equals(that.getCellLabel()) : that.getCellLabel() != null) return false;
        if (getCellValue() != null ? !getCellValue().equals(that.getCellValue()) : that.getCellValue() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence adds 1 or 0; with super hash h and only the bound listener set, result becomes
        // 31*h+1 here, and int overflow in later steps simply wraps.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getCellLabel() != null ? getCellLabel().hashCode() : 0);
        result = 31 * result + (getCellValue() != null ? getCellValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Label and value come first in braces, followed by the base model's own text.
        return "TimelineDetailTableNormalCellModel_{" +
                "cellLabel=" + getCellLabel() +
                ", cellValue=" + getCellValue() +
                "}" + super.toString();
    }
}
