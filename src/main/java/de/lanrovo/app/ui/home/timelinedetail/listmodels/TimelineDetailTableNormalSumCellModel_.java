/*
 * Epoxy list model for a sum row of the timeline-detail table, holding the same cellLabel and
 * TableDataDetailModel cellValue as the ordinary cell but bound to the normalsumtable item layout.
 * Setters record data through the parent class, Epoxy then makes a holder and binds it, and the
 * optional bound and unbound listeners are called after binding and after the parent's unbind.
 * equals and hashCode merge the base model state, label, value and listener presence, which
 * decides whether Epoxy's diffing sees a row as changed.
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

public class TimelineDetailTableNormalSumCellModel_ extends TimelineDetailTableNormalSumCellModel implements GeneratedModel<TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder>, TimelineDetailTableNormalSumCellModelBuilder {
    /**
     * Invoked by handlePostBind if set; equality and hashing use only its presence.
     */
    private OnModelBoundListener<TimelineDetailTableNormalSumCellModel_, TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Invoked at the end of unbind if set.
     */
    private OnModelUnboundListener<TimelineDetailTableNormalSumCellModel_, TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * The visibility listeners affect this class only through the presence checks in equals and
     * hashCode.
     */
    private OnModelVisibilityStateChangedListener<TimelineDetailTableNormalSumCellModel_, TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimelineDetailTableNormalSumCellModel_, TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    protected TimelineDetailTableNormalSumCellViewHolder createNewHolder(ViewParent parent) {
        // A new holder per call; the parent argument is ignored.
        return new TimelineDetailTableNormalSumCellViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Chooses the sum-row layout, which is what separates this model's rows from ordinary
        // cells.
        return R.layout.recycler_timeline_detail_normalsumtable_item;
    }

    /**
     * No work is needed before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder object,
            int position) {

    }

    @Override
    public void handlePostBind(TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder object, int position) {
        // Fires once the holder shows this model's data, with the position Epoxy supplied.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder object) {
        // Parent cleanup comes first, then the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public TimelineDetailTableNormalSumCellModel_ cellLabel(String cellLabel) {
        // onMutation runs before the write so Epoxy can check the model may still change; the
        // method returns this so calls chain.
        onMutation();
        super.setCellLabel(cellLabel);
        return this;
    }

    public TimelineDetailTableNormalSumCellModel_ cellValue(TimelineDetailEntries.TableDataDetailModel cellValue) {
        // Same order as cellLabel: mutation check first, then the parent setter.
        onMutation();
        super.setCellValue(cellValue);
        return this;
    }

    @Override
    public TimelineDetailTableNormalSumCellModel_ id(long id) {
        // Narrows the return type only, keeping chained calls typed as this class.
        super.id(id);
        return this;
    }

    @Override
    public TimelineDetailTableNormalSumCellModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineDetailTableNormalSumCellModel_)) return false;
        // Base Epoxy state such as the id is compared before the cell fields.
        if (!super.equals(o)) return false;
        TimelineDetailTableNormalSumCellModel_ that = (TimelineDetailTableNormalSumCellModel_) o;
        // Compared by presence only, so models with different listener instances can still be
        // equal and skip a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Both null are equal, one null is not, otherwise the label's equals decides; cellValue
        // below follows the same rule.
        if (getCellLabel() != null ? !getCellLabel().equals(that.getCellLabel()) : that.getCellLabel() != null) return false;
        if (getCellValue() != null ? !getCellValue().equals(that.getCellValue()) : that.getCellValue() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set, 0 if not; with super hash h and only the bound listener
        // set, this line yields 31*h+1.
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
        // Prints the label and value, then appends the base model's description.
        return "TimelineDetailTableNormalSumCellModel_{" +
                "cellLabel=" + getCellLabel() +
                ", cellValue=" + getCellValue() +
                "}" + super.toString();
    }
}
