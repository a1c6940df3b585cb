/*
 * Epoxy list-item model for an expiry cell in the timeline detail table, holding a label string
 * and a TableDataDetailModel value set through chainable setters. It inflates the same bigtable
 * item layout as the plain big cell and uses its own nested holder type named
 * TimelineDetailTableBigCellViewHolder. Epoxy calls handlePreBind, the parent's bind and then
 * handlePostBind, which may notify a bound listener. unbind lets the parent clean up before the
 * unbound listener runs. Equality and hash cover the parent's state, listener presence, label and
 * value, and Epoxy's diffing uses them to decide whether a row needs rebinding.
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

public class TimelineDetailTableExpiryCellModel_ extends TimelineDetailTableExpiryCellModel implements GeneratedModel<de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder>, TimelineDetailTableExpiryCellModelBuilder {
    /**
     * Optional callbacks. equals and hashCode consider only whether each is set, not which
     * instance it is.
     */
    private OnModelBoundListener<TimelineDetailTableExpiryCellModel_, TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TimelineDetailTableExpiryCellModel_, TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TimelineDetailTableExpiryCellModel_, TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimelineDetailTableExpiryCellModel_, TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Has no body, so no extra step runs before the parent's bind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder object,
            final int position) {
        // With no bound listener this does nothing. Otherwise the listener gets this model, the
        // holder and the adapter position after binding completes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder object) {
        // Parent cleanup happens first, so the unbound listener observes the holder after it has
        // been released by the parent.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TimelineDetailTableExpiryCellModel_ cellLabel(String cellLabel) {
        // onMutation precedes the write so Epoxy can refuse changes once the model has been added
        // to a controller.
        onMutation();
        super.setCellLabel(cellLabel);
        return this;
    }

    @Override
    public TimelineDetailTableExpiryCellModel_ cellValue(
        TimelineDetailEntries.TableDataDetailModel cellValue) {
        onMutation();
        super.setCellValue(cellValue);
        return this;
    }

    /**
     * Narrows the return type to this class, so a chain beginning with id can still call cellLabel
     * and cellValue.
     */
    @Override
    public TimelineDetailTableExpiryCellModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TimelineDetailTableExpiryCellModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder createNewHolder(ViewParent parent) {
        return new TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Same layout resource as the big table cell. Changing that resource affects both kinds of
        // row.
        return R.layout.recycler_timeline_detail_bigtable_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Rejects null and every other model class, so an expiry cell never equals a big cell even
        // with identical label and value.
        if (!(o instanceof TimelineDetailTableExpiryCellModel_)) {
            return false;
        }
        // Parent state such as the id is compared before any field here. A mismatch ends the check
        // early.
        if (!super.equals(o)) {
            return false;
        }
        TimelineDetailTableExpiryCellModel_ that = (TimelineDetailTableExpiryCellModel_) o;
        // Presence-only comparison: two different non-null listeners pass, but a set listener
        // against a null one fails.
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
        // Null-safe: two null labels are equal, one null is not. The value check below works the
        // same way using TableDataDetailModel.equals.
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
        // Hash fields follow the order used in equals, so equal models hash alike. Worked case:
        // parent result 0, no listeners, label "A" (hash 65) and a null value. Four listener steps
        // give 0, the label gives 65, and the null value gives 65*31 = 2015.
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
        // Prints label and value, then appends the parent's text. Listener state is omitted.
        return "TimelineDetailTableExpiryCellModel_{" + "cellLabel=" + getCellLabel() + ", cellValue=" + getCellValue()
                + "}" + super.toString();
    }
}
