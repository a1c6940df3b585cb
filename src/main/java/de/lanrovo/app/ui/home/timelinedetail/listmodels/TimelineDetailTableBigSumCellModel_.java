/*
 * Epoxy list-item model for the summing row of the big timeline table, inflated from the
 * bigsumtable item layout. It carries a label and a TableDataDetailModel value, set through
 * setters that return this so they can be chained. Epoxy calls handlePreBind, the parent's bind
 * and then handlePostBind, which may notify a bound listener. unbind lets the parent clean up
 * before the unbound listener runs. equals and hashCode combine the parent's result, which
 * listeners are set, and the label and value, so Epoxy's diffing rebinds a row only when one of
 * these changes.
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

public class TimelineDetailTableBigSumCellModel_ extends TimelineDetailTableBigSumCellModel implements GeneratedModel<TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder>, TimelineDetailTableBigSumCellModelBuilder {
    /**
     * Optional callbacks. Only their presence, not their identity, takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<TimelineDetailTableBigSumCellModel_, TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TimelineDetailTableBigSumCellModel_, TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TimelineDetailTableBigSumCellModel_, TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimelineDetailTableBigSumCellModel_, TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Empty, so nothing happens ahead of the parent's bind for this cell.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder object,
            final int position) {
    }

    @Override
    public void handlePostBind(final TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder object,
            final int position) {
        // Skipped when no bound listener is set. Otherwise the listener is called after binding
        // with this model, the holder and the position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder object) {
        // The parent's cleanup has to finish first, so the unbound listener sees the holder
        // already unbound by the parent.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TimelineDetailTableBigSumCellModel_ cellLabel(String cellLabel) {
        // onMutation runs before the write so Epoxy can reject changes to a model that is already
        // part of a built controller.
        onMutation();
        super.setCellLabel(cellLabel);
        return this;
    }

    @Override
    public TimelineDetailTableBigSumCellModel_ cellValue(
        TimelineDetailEntries.TableDataDetailModel cellValue) {
        onMutation();
        super.setCellValue(cellValue);
        return this;
    }

    /**
     * These overloads only narrow the return type to this class, so chaining from id still reaches
     * the cell setters.
     */
    @Override
    public TimelineDetailTableBigSumCellModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TimelineDetailTableBigSumCellModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder createNewHolder(ViewParent parent) {
        return new TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used for this sum row. It differs from the plain big cell's layout.
        return R.layout.recycler_timeline_detail_bigsumtable_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and any sibling cell model, even one with the same label
        // and value.
        if (!(o instanceof TimelineDetailTableBigSumCellModel_)) {
            return false;
        }
        // Parent state such as the id is compared first. A mismatch there makes the models unequal
        // whatever their label and value.
        if (!super.equals(o)) {
            return false;
        }
        TimelineDetailTableBigSumCellModel_ that = (TimelineDetailTableBigSumCellModel_) o;
        // Only presence is checked: different non-null listeners still count as equal, but a set
        // listener against a null one does not.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe check: both null labels match, one null does not. The value check below
        // applies the same rule through TableDataDetailModel.equals.
        if (getCellLabel() != null ? !getCellLabel().equals(that.getCellLabel()) : that.getCellLabel() != null) {
            return false;
        }
        if (getCellValue() != null ? !getCellValue().equals(that.getCellValue()) : that.getCellValue() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order as equals, so equal models get equal hashes.
        // Worked case: parent result 0, no listeners, label "A" (hash 65) and a null value. The
        // listener steps leave 0, the label gives 65, and the value step gives 65*31 = 2015.
        int result = super.hashCode();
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
        // Shows only the label and value, followed by the parent's own text. The listeners are not
        // printed.
        return "TimelineDetailTableBigSumCellModel_{" + "cellLabel=" + getCellLabel() + ", cellValue=" + getCellValue()
                + "}" + super.toString();
    }
}
