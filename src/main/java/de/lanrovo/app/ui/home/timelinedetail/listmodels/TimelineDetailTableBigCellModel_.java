/*
 * Epoxy list-item model for one big table cell in the timeline detail list. It holds a label
 * string and a TableDataDetailModel value, set through chainable setters that return this, and
 * pairs them with the bigtable item layout and a new view holder. During binding Epoxy calls
 * handlePreBind, then the parent's bind, then handlePostBind. Unbinding runs the parent's cleanup
 * before the unbound listener fires. Equality and hash cover the label, the value and which
 * listeners are present, and Epoxy's diffing uses them to decide whether a row must be rebound.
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

public class TimelineDetailTableBigCellModel_ extends TimelineDetailTableBigCellModel implements GeneratedModel<TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder>, TimelineDetailTableBigCellModelBuilder {
    /**
     * Optional callbacks. equals and hashCode look only at whether each one is null, never at
     * which instance it holds.
     */
    private OnModelBoundListener<TimelineDetailTableBigCellModel_, TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TimelineDetailTableBigCellModel_, TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TimelineDetailTableBigCellModel_, TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimelineDetailTableBigCellModel_, TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Has no body, so binding starts with no preparatory step for this cell.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder object,
            final int position) {
        // With no bound listener set, the callback is skipped. Otherwise the listener receives
        // this model, the holder and the adapter position once binding has finished.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder object) {
        // The parent's unbind runs first, so the listener sees the holder after the parent's
        // cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TimelineDetailTableBigCellModel_ cellLabel(String cellLabel) {
        // onMutation has to come before the write. Epoxy uses it to refuse changes to a model that
        // has already been added to a controller.
        onMutation();
        super.setCellLabel(cellLabel);
        return this;
    }

    @Override
    public TimelineDetailTableBigCellModel_ cellValue(
        TimelineDetailEntries.TableDataDetailModel cellValue) {
        onMutation();
        super.setCellValue(cellValue);
        return this;
    }

    /**
     * Both id overloads only narrow the return type to this class, so a chain started with id can
     * still reach cellLabel and cellValue.
     */
    @Override
    public TimelineDetailTableBigCellModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TimelineDetailTableBigCellModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder createNewHolder(ViewParent parent) {
        return new TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Row layout inflated for this model. Changing it changes every big table cell.
        return R.layout.recycler_timeline_detail_bigtable_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof rejects null and every other model class, including sibling cell models that
        // carry the same label and value fields.
        if (!(o instanceof TimelineDetailTableBigCellModel_)) {
            return false;
        }
        // The parent's comparison runs before the field checks. Models whose parent state differs,
        // such as the id, are unequal even when label and value match.
        if (!super.equals(o)) {
            return false;
        }
        TimelineDetailTableBigCellModel_ that = (TimelineDetailTableBigCellModel_) o;
        // Listeners are compared by presence only. Two models holding different non-null bound
        // listeners still count as equal, but one with a listener and one without do not.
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
        // Null-safe comparison: two null labels are equal, while a null and a non-null label are
        // not. The value check below follows the same rule and relies on
        // TableDataDetailModel.equals.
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
        // Fields are folded in the same order as equals, so equal models hash alike. Worked case:
        // take the parent's result as 0, no listeners, label "A" (hash 65) and a null value. The
        // four listener steps keep 0, the label step gives 65, and the value step gives 65*31 =
        // 2015.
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
        // Prints only the label and value, then appends the parent's text. Listener presence is
        // left out.
        return "TimelineDetailTableBigCellModel_{" + "cellLabel=" + getCellLabel() + ", cellValue=" + getCellValue()
                + "}" + super.toString();
    }
}
