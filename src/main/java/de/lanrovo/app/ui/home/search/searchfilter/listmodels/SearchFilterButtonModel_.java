/*
 * Describes one Epoxy list item that shows a filter button layout. Chainable setters store the
 * section type, the show-all flag and the show-more click listener. Epoxy then creates a
 * SearchFilterButtonViewHolder, inflates item_search_filter_button, and calls handlePostBind and
 * unbind, which forward to the optional bound and unbound listeners. equals and hashCode decide
 * model identity for Epoxy's diffing.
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
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

public class SearchFilterButtonModel_ extends SearchFilterButtonModel implements GeneratedModel<SearchFilterButtonModel.SearchFilterButtonViewHolder>, SearchFilterButtonModelBuilder {
  /**
   * When set, this listener is called from handlePostBind with this model, the holder and its
   * position after each bind.
   */
  private OnModelBoundListener<SearchFilterButtonModel_, SearchFilterButtonModel.SearchFilterButtonViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * When set, this listener is called from unbind after the superclass unbind has finished.
   */
  private OnModelUnboundListener<SearchFilterButtonModel_, SearchFilterButtonModel.SearchFilterButtonViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchFilterButtonModel_, SearchFilterButtonModel.SearchFilterButtonViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchFilterButtonModel_, SearchFilterButtonModel.SearchFilterButtonViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SearchFilterButtonModel_() {
    super();
  }

  public SearchFilterButtonModel_ sectionType(SearchModel.FilterSection.Type sectionType) {
    // onMutation runs before the state change so that Epoxy can refuse edits to a model already
    // added to a controller.
    onMutation();
    // The section type is written straight to the inherited field, whereas the two setters below
    // go through superclass setter methods.
    this.sectionType = sectionType;
    return this;
  }

  
  public SearchFilterButtonModel_ showAllEntries(boolean showAllEntries) {
    onMutation();
    super.setShowAllEntries(showAllEntries);
    return this;
  }

  public SearchFilterButtonModel_ setOnShowMoreButtonClickListener(SearchFilterButtonModel.OnShowMoreButtonClickListener onShowMoreButtonClickListener) {
    onMutation();
    super.setSetOnShowMoreButtonClickListener(onShowMoreButtonClickListener);
    return this;
  }

  public SearchFilterButtonModel_ id(long id) {
    // Both id overloads return this typed as SearchFilterButtonModel_, so calls can keep chaining
    // the setters of this class.
    super.id(id);
    return this;
  }

  public SearchFilterButtonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SearchFilterButtonViewHolder createNewHolder(ViewParent parent) {
    // A new, empty holder is created on each call, and the parent is not consulted.
    return new SearchFilterButtonViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_filter_button;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchFilterButtonModel.SearchFilterButtonViewHolder object, final int position) {}

  @Override
  public void handlePostBind(final SearchFilterButtonModel.SearchFilterButtonViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(SearchFilterButtonModel.SearchFilterButtonViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchFilterButtonModel_)) {
      return false;
    }
    // Superclass state is compared first, and any difference there ends the comparison before this
    // class's fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    SearchFilterButtonModel_ that = (SearchFilterButtonModel_) o;
    // Listeners count only by presence: two models that hold different non-null listener objects
    // and match in every other field compare equal, so swapping a listener alone does not make a
    // model differ.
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
    // Null-safe comparison: two null section types match, while null against a non-null type does
    // not.
    if (sectionType != null ? !sectionType.equals(that.sectionType) : that.sectionType != null) {
      return false;
    }
    if (getShowAllEntries() != that.getShowAllEntries()) {
      return false;
    }
    if ((getSetOnShowMoreButtonClickListener() == null) != (that.getSetOnShowMoreButtonClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals, with a listener adding 1 when present and 0 when
    // absent, so equal models always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sectionType != null ? sectionType.hashCode() : 0);
    result = 31 * result + (getShowAllEntries() ? 1 : 0);
    result = 31 * result + (getSetOnShowMoreButtonClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields of this class print inside the braces, and the superclass string follows directly
    // after the closing brace.
    return "SearchFilterButtonModel_{" +
        "sectionType=" + sectionType +
        ", showAllEntries=" + getShowAllEntries() +
        ", setOnShowMoreButtonClickListener=" + getSetOnShowMoreButtonClickListener() +
        "}" + super.toString();
  }
}
