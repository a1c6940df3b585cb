/*
 * Adds the Epoxy-generated layer to the search filter entry list item. Chainable builder methods
 * record each change and pass it on to the base model's setters. A value-based equals and hashCode
 * let Epoxy's diffing decide whether an item must be rebound. Bind and unbind hooks hand the
 * holder to optional lifecycle listeners. Each builder call returns the same instance, so the
 * caller can set every field in one chain before adding the model, and binding inflates the
 * item_search_filter layout unless another layout is chosen.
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

public class SearchFilterEntryModel_ extends SearchFilterEntryModel implements GeneratedModel<SearchFilterEntryModel.SearchFilterEntryViewHolder>, SearchFilterEntryModelBuilder {

    /**
     * Optional callbacks for bind, unbind and visibility events. equals and hashCode only check
     * whether each one is null, so swapping one non-null listener for another does not make two
     * models unequal.
     */
    private OnModelBoundListener<SearchFilterEntryModel_, SearchFilterEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchFilterEntryModel_, SearchFilterEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchFilterEntryModel_, SearchFilterEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchFilterEntryModel_, SearchFilterEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    @Override
    public SearchFilterEntryModel_ icon(String icon) {
        // Called before the value changes so Epoxy can detect a model that is modified after it
        // was added to a controller. The same call comes before every setter in this class except
        // the two id overloads.
        onMutation();
        super.setIcon(icon);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ section(String section) {
        onMutation();
        super.setSection(section);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ filterId(String filterId) {
        onMutation();
        super.setFilterId(filterId);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ count(int count) {
        onMutation();
        super.setCount(count);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ entrySelected(boolean entrySelected) {
        onMutation();
        super.setEntrySelected(entrySelected);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ setOnFilterEntrySelectListener(OnFilterEntrySelectListener setOnFilterEntrySelectListener) {
        onMutation();
        super.setSetOnFilterEntrySelectListener(setOnFilterEntrySelectListener);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ id(long id) {
        // Delegates to the base id and only narrows the return type, so a chain can go on into the
        // entry-specific setters.
        super.id(id);
        return this;
    }

    @Override
    public SearchFilterEntryModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected SearchFilterEntryModel.SearchFilterEntryViewHolder createNewHolder(ViewParent parent) {
        // Returns a fresh, empty holder for each new view without looking at the parent.
        return new SearchFilterEntryModel.SearchFilterEntryViewHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchFilterEntryModel_)) return false;
        // Base equals runs first and covers state kept by the Epoxy base class, such as the id,
        // before this model's own fields are compared.
        if (!super.equals(o)) return false;
        SearchFilterEntryModel_ that = (SearchFilterEntryModel_) o;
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
        // Strings are compared by value, and null matches only null. Two entries with the same
        // texts, count and selection are therefore equal, and Epoxy can skip rebinding them.
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
            return false;
        }
        if (getFilterId() != null ? !getFilterId().equals(that.getFilterId()) : that.getFilterId() != null) {
            return false;
        }
        if (getCount() != that.getCount()) {
            return false;
        }
        if (getEntrySelected() != that.getEntrySelected()) {
            return false;
        }
        // The select listener counts only by presence, so a newly created lambda for the same
        // entry does not by itself force a rebind.
        if ((getSetOnFilterEntrySelectListener() == null) != (that.getSetOnFilterEntrySelectListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener adds 1 when present and 0 when absent, which mirrors equals. For example,
        // with base hash h and no listeners set, the result after these four lines is h times 31
        // to the fourth power, wrapping on int overflow.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (getIcon() != null ? getIcon().hashCode() : 0);
        _result = 31 * _result + (getName() != null ? getName().hashCode() : 0);
        _result = 31 * _result + (getSection() != null ? getSection().hashCode() : 0);
        _result = 31 * _result + (getFilterId() != null ? getFilterId().hashCode() : 0);
        // count is added as is and entrySelected as 1 or 0. For example, raising count from 3 to 4
        // with nothing else changed raises the final result by 31 times 31 (961) before overflow,
        // because two more fields are folded in after it.
        _result = 31 * _result + getCount();
        _result = 31 * _result + (getEntrySelected() ? 1 : 0);
        _result = 31 * _result + (getSetOnFilterEntrySelectListener() != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The base model's string is appended after the closing brace.
        return "SearchFilterEntryModel_{" +
                "icon=" + getIcon() +
                ", name=" + getName() +
                ", section=" + getSection() +
                ", filterId=" + getFilterId() +
                ", count=" + getCount() +
                ", entrySelected=" + getEntrySelected() +
                ", setOnFilterEntrySelectListener=" + getSetOnFilterEntrySelectListener() +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(SearchFilterEntryModel.SearchFilterEntryViewHolder holder, int position) {
        // Runs after the holder is bound; the listener receives this model, the holder and the
        // adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    @Override
    public void unbind(SearchFilterEntryModel.SearchFilterEntryViewHolder holder) {
        // Base unbind runs first, and then the optional listener is notified with the same holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this item when no other layout is set on the model.
        return R.layout.item_search_filter;
    }

    /**
     * Nothing runs before binding for this model.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchFilterEntryModel.SearchFilterEntryViewHolder object, final int position) {

    }

}
