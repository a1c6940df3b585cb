/*
 * Epoxy model for a search section header. Each builder method forwards to a chained setter, which
 * calls onMutation before storing the value. The title and button data are written straight to
 * fields, while the new-tag flag and click callback go through superclass setters. Equality and
 * hashing decide when Epoxy rebinds the row, so they compare the title, button data and flag by
 * value but compare callbacks only by whether they are set.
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
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SearchListHeaderModel_ extends SearchListHeaderModel implements GeneratedModel<SearchListHeaderModel.SearchListHeaderViewHolder>, SearchListHeaderModelBuilder {
  /**
   * Optional callbacks; the bound and unbound ones are run in handlePostBind and unbind when
   * non-null.
   */
  private OnModelBoundListener<SearchListHeaderModel_, SearchListHeaderModel.SearchListHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchListHeaderModel_, SearchListHeaderModel.SearchListHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchListHeaderModel_, SearchListHeaderModel.SearchListHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchListHeaderModel_, SearchListHeaderModel.SearchListHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SearchListHeaderModel_() {
    super();
  }

  @Override
  public EpoxyModel id(long id) {
    return idLong(id);
  }

  @Override
  public SearchListHeaderModel_ id(CharSequence key) {
    return idCharSequence(key);
  }

  /**
   * Each builder override forwards to its Chained counterpart, so both spellings store the value
   * the same way.
   */
  @Override
  public SearchListHeaderModel_ onShowMoreButtonClickListener(
      Function0<Unit> onShowMoreButtonClickListener) {
    return onShowMoreButtonClickListenerChained(onShowMoreButtonClickListener);
  }

  @Override
  public SearchListHeaderModel_ sectionTitle(Text sectionTitle) {
    return sectionTitleChained(sectionTitle);
  }

  @Override
  public SearchListHeaderModel_ showMoreButton(ShowMoreUiModel showMoreButton) {
    return showMoreButtonChained(showMoreButton);
  }

  @Override
  public SearchListHeaderModel_ showNewTag(boolean showNewTag) {
    return showNewTagChained(showNewTag);
  }

  /**
   * Runs after binding, handing this model, the holder and the position to the bound callback if
   * present.
   */
  @Override
  public void handlePostBind(final SearchListHeaderModel.SearchListHeaderViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final SearchListHeaderModel.SearchListHeaderViewHolder object, int position) {
  }

  /**
   * The superclass releases its views before the unbound callback is told.
   */
  @Override
  public void unbind(SearchListHeaderModel.SearchListHeaderViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Calling onMutation first lets Epoxy refuse changes to a model that has already been added to a
   * controller; moving it after the write would let the change slip through.
   */
  public SearchListHeaderModel_ sectionTitleChained(Text sectionTitle) {
    onMutation();
    this.sectionTitle = sectionTitle;
    return this;
  }

  public SearchListHeaderModel_ showMoreButtonChained(ShowMoreUiModel showMoreButton) {
    onMutation();
    this.showMoreButton = showMoreButton;
    return this;
  }

  /**
   * Stored through the superclass setter rather than a field, so equals and hashCode read it back
   * with getShowNewTag().
   */
  public SearchListHeaderModel_ showNewTagChained(boolean showNewTag) {
    onMutation();
    super.setShowNewTag(showNewTag);
    return this;
  }

  /**
   * The callback may be null; equals only tracks whether one is present.
   */
  public SearchListHeaderModel_ onShowMoreButtonClickListenerChained(
      Function0<Unit> onShowMoreButtonClickListener) {
    onMutation();
    super.setOnShowMoreButtonClickListener(onShowMoreButtonClickListener);
    return this;
  }

  public SearchListHeaderModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  public SearchListHeaderModel_ idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The row inflates the section-header layout resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_section_header;
  }

  /**
   * The holder is built without the parent; it gets its views once the layout is bound.
   */
  @Override
  protected SearchListHeaderModel.SearchListHeaderViewHolder createNewHolder(ViewParent parent) {
    return new SearchListHeaderModel.SearchListHeaderViewHolder();
  }

  /**
   * Title and button data use their own equals, and a null matches only null. The flag is compared
   * directly.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchListHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    SearchListHeaderModel_ that = (SearchListHeaderModel_) o;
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
    if (sectionTitle != null ? !sectionTitle.equals(that.sectionTitle) : that.sectionTitle != null) {
      return false;
    }
    if (showMoreButton != null ? !showMoreButton.equals(that.showMoreButton) : that.showMoreButton != null) {
      return false;
    }
    if (getShowNewTag() != that.getShowNewTag()) {
      return false;
    }
    // Only presence counts. Swapping one click lambda for another keeps the models equal, so Epoxy
    // will not rebind for a new callback alone.
    if ((getOnShowMoreButtonClickListener() == null) != (that.getOnShowMoreButtonClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept in step with equals: each callback adds 1 or 0, and the title and button add their hash
   * or 0. For example, showNewTag true adds 1 at its step, false adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sectionTitle != null ? sectionTitle.hashCode() : 0);
    result = 31 * result + (showMoreButton != null ? showMoreButton.hashCode() : 0);
    result = 31 * result + (getShowNewTag() ? 1 : 0);
    result = 31 * result + (getOnShowMoreButtonClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * The click callback and the bound, unbound and visibility callbacks are left out; the
   * superclass text is appended after the braces.
   */
  @Override
  public String toString() {
    return "SearchListHeaderModel_{"
        + "sectionTitle=" + sectionTitle
        + ", showMoreButton=" + showMoreButton
        + ", showNewTag=" + getShowNewTag()
        + "}"
        + super.toString();
  }
}
