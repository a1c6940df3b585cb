/*
 * Builds the news slider row for the portfolio screen, inflated from item_portfolio_news_slider
 * with a new NewsSliderEntryViewHolder. This class holds no content fields. Apart from the id, its
 * only settable state is the bound listener, which withOnBind stores after onMutation and
 * handlePostBind calls with the model, holder and position. Equality and hashing add to the base
 * result only whether each listener is set.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class PortfolioNewsSliderModel_ extends PortfolioNewsSliderModel
    implements GeneratedModel<PortfolioNewsSliderModel.NewsSliderEntryViewHolder>, PortfolioNewsSliderModelBuilder {
  private OnModelBoundListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PortfolioNewsSliderModel_() {
    super();
  }

  /**
   * Numeric ids go through withNumericId, like string keys go through withKeyId.
   */
  @Override
  public EpoxyModel id(long id) {
    withNumericId(id);
    return this;
  }

  @Override
  public PortfolioNewsSliderModel_ id(CharSequence id) {
    withKeyId(id);
    return this;
  }

  /**
   * Lets callers fill the holder after binding, since this class sets no content of its own.
   */
  @Override
  public PortfolioNewsSliderModel_ onBind(OnModelBoundListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> listener) {
    withOnBind(listener);
    return this;

  }

  @Override
  protected PortfolioNewsSliderModel.NewsSliderEntryViewHolder createNewHolder(ViewParent parent) {
    return new PortfolioNewsSliderModel.NewsSliderEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_portfolio_news_slider;
  }

  /**
   * The only place the listener stored by withOnBind is called; with none set, binding ends after
   * the base work.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final PortfolioNewsSliderModel.NewsSliderEntryViewHolder holder,
      int position) {

    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Replaces any earlier listener, and passing null removes it. A change between set and unset
   * alters equals and hashCode.
   */
  public PortfolioNewsSliderModel_ withOnBind(OnModelBoundListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Calls the base unbind before notifying the unbound listener, if one is present.
   */
  @Override
  public void unbind(PortfolioNewsSliderModel.NewsSliderEntryViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public PortfolioNewsSliderModel_ withNumericId(long id) {
    super.id(id);
    return this;
  }

  public PortfolioNewsSliderModel_ withKeyId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Left empty because nothing needs preparing before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PortfolioNewsSliderModel.NewsSliderEntryViewHolder object, final int position) {
  }

  /**
   * Beyond base equality, only the presence of each listener is compared. For example, a slider
   * with an onBind listener and one without are unequal even when they share an id.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioNewsSliderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortfolioNewsSliderModel_ that = (PortfolioNewsSliderModel_) o;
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
   * With base hash h and only the bound listener set, the result is 31^4·h + 31^3, that is 31^4·h
   * + 29791, wrapping on int overflow.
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
   * The braces are empty because this class has no data fields to print before the base
   * description.
   */
  @Override
  public String toString() {
    return "PortfolioNewsSliderModel_{}"
        + super.toString();
  }
}
