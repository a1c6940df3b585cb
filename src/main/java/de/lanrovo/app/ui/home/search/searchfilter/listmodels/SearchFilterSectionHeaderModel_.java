/*
 * Epoxy-generated wrapper for a section header row in the filter list. It stores the header title
 * through a chainable builder method. It compares and hashes models by that title and by which
 * lifecycle listeners are present, so Epoxy's diffing can tell when a header must be rebound. It
 * also forwards bind and unbind events to optional listeners, and the row is inflated from the
 * item_search_filter_section_header layout.
 */
package de.lanrovo.app.ui.home.search.searchfilter.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.coreandroid.ui.Text;

public class SearchFilterSectionHeaderModel_ extends SearchFilterSectionHeaderModel implements GeneratedModel<SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder>, SearchFilterSectionHeaderModelBuilder {

    /**
     * Optional lifecycle callbacks. Only their presence, not their identity, takes part in equals
     * and hashCode, so replacing one listener with another does not change equality.
     */
    private OnModelBoundListener<SearchFilterSectionHeaderModel_, SearchFilterSectionHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchFilterSectionHeaderModel_, SearchFilterSectionHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchFilterSectionHeaderModel_, SearchFilterSectionHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchFilterSectionHeaderModel_, SearchFilterSectionHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    @Override
    public SearchFilterSectionHeaderModel_ sectionHeaderTitle(Text sectionHeaderTitle) {
        // onMutation comes before the assignment so Epoxy can detect a change to a model that was
        // already added to a controller. The title is written straight to the inherited field
        // rather than through a setter.
        onMutation();
        this.sectionHeaderTitle = sectionHeaderTitle;
        return this;
    }

    @Override
    public SearchFilterSectionHeaderModel_ id(long id) {
        // Delegates to the base id and narrows the return type so the chain can continue with
        // sectionHeaderTitle.
        super.id(id);
        return this;
    }

    @Override
    public SearchFilterSectionHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder createNewHolder(ViewParent parent) {
        // Returns a fresh, empty holder for each new view without looking at the parent.
        return new SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchFilterSectionHeaderModel_)) return false;
        // Base equals runs first and covers state such as the id before the title is compared.
        if (!super.equals(o)) return false;
        SearchFilterSectionHeaderModel_ that = (SearchFilterSectionHeaderModel_) o;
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
        // Title equality depends on Text.equals, and null matches only null. Two headers with
        // equal titles and the same listener presence count as unchanged during diffing.
        if (sectionHeaderTitle != null ? !sectionHeaderTitle.equals(that.sectionHeaderTitle) : that.sectionHeaderTitle != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener adds 1 or 0, as in equals. For example, with base hash h, no listeners and
        // a null title, the result is h times 31 to the fifth power, wrapping on int overflow.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (sectionHeaderTitle != null ? sectionHeaderTitle.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The base model's string follows the closing brace.
        return "SearchFilterSectionHeaderModel_{" +
                "sectionHeaderTitle=" + sectionHeaderTitle +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder holder, int position) {
        // After binding, the listener receives this model, the holder and the adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public void unbind(SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder holder) {
        // Base unbind runs before the optional listener is notified with the same holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for the header when no other layout is set on the model.
        return R.layout.item_search_filter_section_header;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder object, final int position) {

    }

}
