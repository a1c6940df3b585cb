/*
 * Epoxy model for a divider row in the trending search list. It carries no data of its own; it
 * only supplies the item_search_trending_divider layout and an empty
 * SearchFilterDividerViewHolder. Because it has no fields, equality and hash reduce to the base
 * model's state plus whether each optional listener is set. Two dividers with the same id
 * therefore diff as unchanged and are not rebound. The bound listener runs after bind, and the
 * unbound listener runs after the base unbind.
 */
package de.lanrovo.app.ui.home.search.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class SearchTrendingDividerModel_ extends SearchTrendingDividerModel implements GeneratedModel<SearchTrendingDividerModel.SearchFilterDividerViewHolder>, SearchTrendingDividerModelBuilder {
  /**
   * When non-null, this runs after each bind. Like the other listener fields, it affects equals
   * and hashCode only as set or unset.
   */
  private OnModelBoundListener<SearchTrendingDividerModel_, SearchFilterDividerViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchTrendingDividerModel_, SearchFilterDividerViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchTrendingDividerModel_, SearchFilterDividerViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchTrendingDividerModel_, SearchFilterDividerViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_ id(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, SearchFilterDividerViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(SearchFilterDividerViewHolder object, int position) {
    // position is the adapter position Epoxy passed for this bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(SearchFilterDividerViewHolder object) {
    // The base unbind finishes before the listener is told, so the listener sees an already
    // unbound holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row and, by default, uses it as the view type. Dividers
    // therefore recycle only among views with this layout.
    return R.layout.item_search_trending_divider;
  }

  @Override
  protected SearchFilterDividerViewHolder createNewHolder(ViewParent parent) {
    // Created empty; Epoxy supplies the inflated view before binding.
    return new SearchFilterDividerViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchTrendingDividerModel_)) return false;
    // With no data fields, this base check, which covers the id, decides most comparisons. Only
    // the listener presence checks below can still make two dividers differ.
    if (!super.equals(o)) return false;
    de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_ that = (de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Multiplies by 31 and adds 1 or 0 per listener. For example, if the base hash is 2 and no
    // listeners are set, the result is 2 * 31^4.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields to list, so the braces stay empty and the base model's text follows.
    return "SearchTrendingDividerModel_{" +
        "}" + super.toString();
  }
}
