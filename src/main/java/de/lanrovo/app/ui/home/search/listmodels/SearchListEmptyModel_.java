/*
 * Epoxy model for the row shown when a search has no results. It inflates a fixed layout and
 * creates its own view holder without using the parent view. It calls optional bind and unbind
 * callbacks around the superclass behaviour. The model has no data fields of its own, so equality
 * and hashing rest on the superclass state plus which callbacks are present.
 */
package de.lanrovo.app.ui.home.search.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class SearchListEmptyModel_ extends SearchListEmptyModel implements GeneratedModel<SearchListEmptyModel.SearchListEmptyViewHolder>, SearchListEmptyModelBuilder {
  /**
   * Callback run after the row is bound; when null, handlePostBind does nothing.
   */
  private OnModelBoundListener<SearchListEmptyModel_, SearchListEmptyModel.SearchListEmptyViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchListEmptyModel_, SearchListEmptyModel.SearchListEmptyViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchListEmptyModel_, SearchListEmptyModel.SearchListEmptyViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchListEmptyModel_, SearchListEmptyModel.SearchListEmptyViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SearchListEmptyModel_() {
    super();
  }

  /**
   * Overridden to route through idLong so the id is set by the superclass and the call stays
   * chainable.
   */
  @Override
  public EpoxyModel id(long id) {
    return idLong(id);
  }

  @Override
  public SearchListEmptyModel_ id(CharSequence key) {
    return idCharSequence(key);
  }

  /**
   * Runs after binding; it passes this model, the holder and the adapter position to the bound
   * callback when one is set.
   */
  @Override
  public void handlePostBind(final SearchListEmptyModel.SearchListEmptyViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Nothing has to be prepared before binding, since the row shows no model data.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final SearchListEmptyModel.SearchListEmptyViewHolder object, int position) {
  }

  /**
   * The superclass unbind runs first, so the callback sees the holder after its own cleanup.
   */
  @Override
  public void unbind(SearchListEmptyModel.SearchListEmptyViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Both id setters delegate to the superclass id logic and return this model typed as
   * SearchListEmptyModel_ for chaining.
   */
  public SearchListEmptyModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  public SearchListEmptyModel_ idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_empty;
  }

  /**
   * The parent is ignored; the holder finds its views only once the layout is bound.
   */
  @Override
  protected SearchListEmptyModel.SearchListEmptyViewHolder createNewHolder(ViewParent parent) {
    return new SearchListEmptyModel.SearchListEmptyViewHolder();
  }

  /**
   * Callbacks are compared only by whether they are set, not by identity. Two empty rows that each
   * have a bound callback, but different ones, are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchListEmptyModel_)) return false;
    if (!super.equals(o)) return false;
    SearchListEmptyModel_ that = (SearchListEmptyModel_) o;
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
    return true;
  }

  /**
   * Mirrors equals: each callback adds 1 only if present, folded in with the usual 31 multiplier.
   * With one callback set, the result is 31 * (31 * (31 * (31 * base + 1))).
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * No fields of its own to list, so only the superclass text follows the braces.
   */
  @Override
  public String toString() {
    return "SearchListEmptyModel_{"
        + "}"
        + super.toString();
  }
}
