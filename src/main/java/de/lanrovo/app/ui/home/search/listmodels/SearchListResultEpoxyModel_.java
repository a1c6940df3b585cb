/*
 * Epoxy model for one search result row. Chained setters fill in the stock name, tags, instrument
 * id, result type and click listener on the parent model. Epoxy then creates a
 * SearchListResultViewHolder for the item_search_result layout and binds it. Each of these data
 * setters calls onMutation() before writing, so Epoxy can catch changes made after the model was
 * handed to a controller. equals and hashCode drive Epoxy's diffing: data fields are compared by
 * value, and listeners count only by whether they are set. Optional bound and unbound listeners
 * run after bind and after unbind.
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
import de.lanrovo.domain.model.search.InstrumentSearchResultType;

public class SearchListResultEpoxyModel_ extends SearchListResultEpoxyModel implements GeneratedModel<SearchListResultEpoxyModel.SearchListResultViewHolder>, SearchListResultEpoxyModelBuilder {
  /**
   * When non-null, handlePostBind calls this after each bind. All four listener fields take part
   * in equals and hashCode only as set or unset, never by identity.
   */
  private OnModelBoundListener<SearchListResultEpoxyModel_, SearchListResultViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchListResultEpoxyModel_, SearchListResultViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchListResultEpoxyModel_, SearchListResultViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchListResultEpoxyModel_, SearchListResultViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ id(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ stockName(
      String stockName) {
    // Runs before the write, so if Epoxy rejects the change the stock name keeps its old value.
    onMutation();
    super.setStockName(stockName);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ tags(
      String tags) {
    onMutation();
    super.setTags(tags);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ instrumentId(
      String instrumentId) {
    onMutation();
    super.setInstrumentId(instrumentId);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ type(
      InstrumentSearchResultType value) {
    onMutation();
    // type is written straight to the parent's field, not through a setter, so equals, hashCode
    // and toString also read the field directly.
    this.type = value;
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ onResultClickListener(
      OnSearchResultClickListener onResultClickListener) {
    onMutation();
    super.setOnResultClickListener(onResultClickListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, SearchListResultViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(SearchListResultViewHolder object, int position) {
    // Runs after the parent's bind has filled the holder. position is the adapter position Epoxy
    // passed in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(SearchListResultViewHolder object) {
    // The parent's cleanup runs first, so the listener receives a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for each row, and by default also uses it as the view type.
    // Changing it therefore changes which views can be recycled for this model.
    return R.layout.item_search_result;
  }

  @Override
  protected SearchListResultViewHolder createNewHolder(ViewParent parent) {
    // The holder starts empty; Epoxy attaches the inflated view to it before binding.
    return new SearchListResultViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchListResultEpoxyModel_)) return false;
    // The base model's equality, including its id, must hold before any field here is compared.
    if (!super.equals(o)) return false;
    de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_ that = (de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getStockName() != null ? !getStockName().equals(that.getStockName()) : that.getStockName() != null) return false;
    if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) return false;
    if (getInstrumentId() != null ? !getInstrumentId().equals(that.getInstrumentId()) : that.getInstrumentId() != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    // Listeners compare by presence only. Take two rows with the same name, tags, instrument id
    // and type but different non-null click listeners: they are equal, so Epoxy does not rebind a
    // row just because a new listener instance was passed.
    if ((getOnResultClickListener() == null) != (that.getOnResultClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one part, and a listener adds 1 if set and 0 if not, to
    // match equals. For example, if super.hashCode() is 5 and a bound listener is set, the result
    // becomes 5 * 31 + 1 = 156.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getStockName() != null ? getStockName().hashCode() : 0);
    result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
    result = 31 * result + (getInstrumentId() != null ? getInstrumentId().hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (getOnResultClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is printed by its own toString, and the base model's text is appended
    // after the closing brace.
    return "SearchListResultEpoxyModel_{" +
        "stockName=" + getStockName() +
        ", tags=" + getTags() +
        ", instrumentId=" + getInstrumentId() +
        ", type=" + type +
        ", onResultClickListener=" + getOnResultClickListener() +
        "}" + super.toString();
  }
}
