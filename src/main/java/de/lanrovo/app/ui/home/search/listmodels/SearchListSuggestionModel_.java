/*
 * Epoxy model for one search suggestion row. Chained setters store the suggestion text, name
 * attribute styles, tag list, instrument type and click listener on the parent model. Epoxy builds
 * a SearchListSuggestionViewHolder for the item_search_suggestion layout and binds it. Each data
 * setter calls onMutation() before it writes, which lets Epoxy detect changes made once the model
 * is in use. equals and hashCode compare the text, both lists and the instrument type by value,
 * but listeners only by whether they are set. Diffing therefore rebinds a row when its content
 * changes, not when a new listener object is passed.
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
import de.lanrovo.presentation.models.AttributeStyle;
import de.lanrovo.presentation.models.InstrumentType;
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

public class SearchListSuggestionModel_ extends SearchListSuggestionModel implements GeneratedModel<SearchListSuggestionModel.SearchListSuggestionViewHolder>, SearchListSuggestionModelBuilder {
  /**
   * When non-null, this is called from handlePostBind after every bind. Like the other three
   * listener fields, it counts in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<SearchListSuggestionModel_, SearchListSuggestionViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchListSuggestionModel_, SearchListSuggestionViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchListSuggestionModel_, SearchListSuggestionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchListSuggestionModel_, SearchListSuggestionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ id(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ suggestion(
      String suggestion) {
    // Runs before the new value is stored, so a change Epoxy rejects leaves the old suggestion in
    // place.
    onMutation();
    super.setSuggestion(suggestion);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ nameAttributes(
      List<AttributeStyle> nameAttributes) {
    onMutation();
    super.setNameAttributes(nameAttributes);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ tags(
      List<SearchModel.Tag> tags) {
    onMutation();
    super.setTags(tags);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ instrumentType(
      InstrumentType value) {
    onMutation();
    super.setInstrumentType(value);
    return this;
  }

  @Override
  public de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ suggestionClickListener(
      OnSearchSuggestionClickListener listener) {
    onMutation();
    super.setSuggestionClickListener(listener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, SearchListSuggestionViewHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(SearchListSuggestionViewHolder object, int position) {
    // Runs once the parent's bind has filled the holder, with the adapter position Epoxy supplied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(SearchListSuggestionViewHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after its cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // The inflated row layout, which Epoxy also uses as the default view type for recycling.
    return R.layout.item_search_suggestion;
  }

  @Override
  protected SearchListSuggestionViewHolder createNewHolder(ViewParent parent) {
    // Created empty; Epoxy hands it the inflated view before the first bind.
    return new SearchListSuggestionViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchListSuggestionModel_)) return false;
    // The base model's equality, including the id, is checked before any suggestion field.
    if (!super.equals(o)) return false;
    de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_ that = (de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getSuggestion() != null ? !getSuggestion().equals(that.getSuggestion()) : that.getSuggestion() != null) return false;
    // List equality goes element by element in order, using each element's equals. Attributes [a,
    // b] against [b, a] make the models differ, so Epoxy rebinds the row.
    if (getNameAttributes() != null ? !getNameAttributes().equals(that.getNameAttributes()) : that.getNameAttributes() != null) return false;
    if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) return false;
    if (getInstrumentType() != null ? !getInstrumentType().equals(that.getInstrumentType()) : that.getInstrumentType() != null) return false;
    // Only presence counts. Two suggestions with the same content but different non-null click
    // listeners are equal, and the old listener stays on the bound view.
    if ((getSuggestionClickListener() == null) != (that.getSuggestionClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSuggestion() != null ? getSuggestion().hashCode() : 0);
    // A list's hash depends on its elements and their order, so it stays consistent with the
    // order-sensitive comparison in equals.
    result = 31 * result + (getNameAttributes() != null ? getNameAttributes().hashCode() : 0);
    result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
    result = 31 * result + (getInstrumentType() != null ? getInstrumentType().hashCode() : 0);
    // A set listener adds 1 and an unset one adds 0. For example, a running result of 10 becomes
    // 10 * 31 + 1 = 311.
    result = 31 * result + (getSuggestionClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's text follows the closing brace, and listeners are printed by their own
    // toString.
    return "SearchListSuggestionModel_{" +
        "suggestion=" + getSuggestion() +
        ", nameAttributes=" + getNameAttributes() +
        ", tags=" + getTags() +
        ", instrumentType=" + getInstrumentType() +
        ", suggestionClickListener=" + getSuggestionClickListener() +
        "}" + super.toString();
  }
}
