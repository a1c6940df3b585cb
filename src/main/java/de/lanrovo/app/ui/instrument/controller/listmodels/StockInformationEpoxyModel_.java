/*
 * Describes the stock information cell in an Epoxy list. Each chained setter calls onMutation and
 * then the parent's property setter, so the data lives in StockInformationEpoxyModel and is read
 * back through its getters. Epoxy inflates item_stock_information with a new
 * StockInformationViewHolder and binds through the parent, then handlePostBind reports to the
 * bound listener. unbind runs the parent's unbind before notifying the unbound listener. equals
 * and hashCode compare description, tags, isin, wkn, long name, the full-text flag and profit type
 * by value, but the two click callbacks and the four Epoxy listeners only by whether each is set.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link StockInformationEpoxyModel}.
 */
public class StockInformationEpoxyModel_ extends StockInformationEpoxyModel implements GeneratedModel<StockInformationEpoxyModel.StockInformationViewHolder>, StockInformationEpoxyModelBuilder {
  /**
   * Invoked after each bind with this model, the holder and its position, but only when not null.
   */
  private OnModelBoundListener<StockInformationEpoxyModel_, StockInformationEpoxyModel.StockInformationViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked at the end of unbind; like the other listener fields, it counts in equals only by
   * being null or not.
   */
  private OnModelUnboundListener<StockInformationEpoxyModel_, StockInformationEpoxyModel.StockInformationViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StockInformationEpoxyModel_, StockInformationEpoxyModel.StockInformationViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StockInformationEpoxyModel_, StockInformationEpoxyModel.StockInformationViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public StockInformationEpoxyModel_() {
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_stock_information;
  }

  /**
   * Nothing runs here before the parent binds; GeneratedModel requires the hook.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder,
      final StockInformationEpoxyModel.StockInformationViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final StockInformationEpoxyModel.StockInformationViewHolder object,
      final int position) {
    if( onModelBoundListener_epoxyGeneratedModel != null ) {
       onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
     }
  }

  @Override
  public void unbind(StockInformationEpoxyModel.StockInformationViewHolder holder) {
    // The parent's unbind finishes first, so the listener is called with a holder the parent has
    // already released.
    super.unbind(holder);
    if( onModelUnboundListener_epoxyGeneratedModel != null ) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public StockInformationEpoxyModel_ companyDescription(String companyDescription) {
    // onMutation runs before the parent setter, so a model already handed to a controller is
    // rejected before its state changes.
    onMutation();
    super.setCompanyDescription(companyDescription);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ tags(List<SearchModel.Tag> tags) {
    onMutation();
    // equals later compares tags with List.equals, so two lists holding equal tags in the same
    // order count as the same.
    super.setTags(tags);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ isin(String isin) {
    onMutation();
    super.setIsin(isin);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ wkn(String wkn) {
    onMutation();
    super.setWkn(wkn);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ longName(String longName) {
    onMutation();
    super.setLongName(longName);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ showFullText(boolean showFullText) {
    onMutation();
    // A primitive, so equals compares it with != and hashCode adds 1 or 0 for it.
    super.setShowFullText(showFullText);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ profitType(String profitType) {
    onMutation();
    super.setProfitType(profitType);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ onMoreClickListener(OnMoreClickListener onMoreClickListener) {
    onMutation();
    // Swapping this listener changes equals only when it switches between null and non-null, so
    // Epoxy's diff does not rebind the cell for a new listener alone.
    super.setOnMoreClickListener(onMoreClickListener);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ onTagClickCallback(
      Function1<? super SearchModel.Tag, Unit> onTagClickCallback) {
    onMutation();
    super.setOnTagClickCallback(onTagClickCallback);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StockInformationEpoxyModel_ id(CharSequence key) {
    // Only a single key is accepted here; Epoxy turns it into the model's long id.
    super.id(key);
    return this;
  }

  @Override
  protected StockInformationEpoxyModel.StockInformationViewHolder createNewHolder(ViewParent parent) {
    return new StockInformationEpoxyModel.StockInformationViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StockInformationEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StockInformationEpoxyModel_ that = (StockInformationEpoxyModel_) o;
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
    // Each text field uses the same null-safe test: both null is equal, one null is not, otherwise
    // String.equals decides.
    if (getCompanyDescription() != null ? !getCompanyDescription().equals(that.getCompanyDescription()) : that.getCompanyDescription() != null) {
      return false;
    }
    if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) {
      return false;
    }
    if (getIsin() != null ? !getIsin().equals(that.getIsin()) : that.getIsin() != null) {
      return false;
    }
    if (getWkn() != null ? !getWkn().equals(that.getWkn()) : that.getWkn() != null) {
      return false;
    }
    if (getLongName() != null ? !getLongName().equals(that.getLongName()) : that.getLongName() != null) {
      return false;
    }
    if (getShowFullText() != that.getShowFullText()) {
      return false;
    }
    if (getProfitType() != null ? !getProfitType().equals(that.getProfitType()) : that.getProfitType() != null) {
      return false;
    }
    // Click callbacks count only by presence, so lambdas recreated on every build do not make the
    // model look changed.
    if ((getOnMoreClickListener() == null) != (that.getOnMoreClickListener() == null)) {
      return false;
    }
    // True only if both models or neither hold a tag callback; this is the last check, so its
    // result is returned directly.
    return (getOnTagClickCallback() == null) == (that.getOnTagClickCallback() == null);
  }

  @Override
  public int hashCode() {
    // Fields are folded in a fixed order with factor 31; for example, with super.hashCode() equal
    // to 0, every listener and text field null and showFullText true, the value stays 0 until the
    // showFullText step makes it 1. The profit type and the two callbacks then raise it to 31, 961
    // and 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCompanyDescription() != null ? getCompanyDescription().hashCode() : 0);
    result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
    result = 31 * result + (getIsin() != null ? getIsin().hashCode() : 0);
    result = 31 * result + (getWkn() != null ? getWkn().hashCode() : 0);
    result = 31 * result + (getLongName() != null ? getLongName().hashCode() : 0);
    result = 31 * result + (getShowFullText() ? 1 : 0);
    result = 31 * result + (getProfitType() != null ? getProfitType().hashCode() : 0);
    result = 31 * result + (getOnMoreClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnTagClickCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The string lists this model's fields first and ends with the parent's own toString.
    return "StockInformationEpoxyModel_{"
        + "companyDescription=" + getCompanyDescription()
        + ", tags=" + getTags()
        + ", isin=" + getIsin()
        + ", wkn=" + getWkn()
        + ", longName=" + getLongName()
        + ", showFullText=" + getShowFullText()
        + ", profitType=" + getProfitType()
        + ", onMoreClickListener=" + getOnMoreClickListener()
        + "}"
        + super.toString();
  }
}
