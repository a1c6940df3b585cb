/*
 * Adapts PortfolioDefaultListHeaderModel to Epoxy in the same pattern as the news entry model.
 * Each field setter and its Chained twin calls onMutation and then the base setter, and every
 * getter feeds equals, hashCode and toString. Epoxy builds the view from
 * view_portfolio_header_default with a fresh holder, then calls handlePostBind and unbind, which
 * run the bound and unbound listeners when they are set. The builder keys the header on a
 * CharSequence id only, while idLong still offers a numeric id.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Header list model shown with view_portfolio_header_default. Equality covers the headline and
 * both indicator fields, but listeners count only by whether they are set.
 */
public class PortfolioDefaultListHeaderModel_ extends PortfolioDefaultListHeaderModel implements GeneratedModel<PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder>, PortfolioDefaultListHeaderModelBuilder {
  /**
   * Run from handlePostBind when set; equality sees only whether it is null.
   */
  private OnModelBoundListener<PortfolioDefaultListHeaderModel_, PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run from unbind, after the base unbind, when set.
   */
  private OnModelUnboundListener<PortfolioDefaultListHeaderModel_, PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PortfolioDefaultListHeaderModel_, PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PortfolioDefaultListHeaderModel_, PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    // Keeps the EpoxyModel return type of the base method; idLong has the same effect but returns
    // this class.
    super.id(id);
    return this;
  }

  /**
   * Passes the key to the base id. idCharSequence does the same but returns this class.
   */
  @Override
  public PortfolioDefaultListHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used to inflate the header unless the model was given another one.
    return R.layout.view_portfolio_header_default;
  }

  @Override
  public PortfolioDefaultListHeaderModel_ headline(int headline) {
    // As in every setter here, onMutation runs before the value is stored, so Epoxy can refuse a
    // change to a model already added to a controller.
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  @Override
  public PortfolioDefaultListHeaderModel_ indicatorTextRes(int indicatorTextRes) {
    onMutation();
    super.setIndicatorTextRes(indicatorTextRes);
    return this;
  }

  @Override
  public PortfolioDefaultListHeaderModel_ indicatorText(String indicatorText) {
    // indicatorText and indicatorTextRes are kept as separate fields, and both count in equals and
    // hashCode.
    onMutation();
    super.setIndicatorText(indicatorText);
    return this;
  }

  @Override
  public PortfolioDefaultListHeaderModel_ performanceHeaderClickListener(
      View.OnClickListener performanceHeaderClickListener) {
    // Only the null state of this listener counts in equals. Replacing it with another listener
    // alone gives an equal model, which Epoxy will not rebind.
    onMutation();
    super.setPerformanceHeaderClickListener(performanceHeaderClickListener);
    return this;
  }

  /**
   * Each Chained method repeats its builder twin exactly, including the onMutation call.
   */
  public PortfolioDefaultListHeaderModel_ headlineChained(int headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  public PortfolioDefaultListHeaderModel_ indicatorTextResChained(int indicatorTextRes) {
    onMutation();
    super.setIndicatorTextRes(indicatorTextRes);
    return this;
  }

  public PortfolioDefaultListHeaderModel_ indicatorTextChained(String indicatorText) {
    onMutation();
    super.setIndicatorText(indicatorText);
    return this;
  }

  public PortfolioDefaultListHeaderModel_ performanceHeaderClickListenerChained(
      View.OnClickListener performanceHeaderClickListener) {
    onMutation();
    super.setPerformanceHeaderClickListener(performanceHeaderClickListener);
    return this;
  }

  /**
   * Sets a numeric id with no onMutation call and returns this class for chaining.
   */
  public PortfolioDefaultListHeaderModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * Identical to id(CharSequence), under a distinct name.
   */
  public PortfolioDefaultListHeaderModel_ idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * No work happens before bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder object,
      final int position) {
    // Passes this model, the holder and the given position to the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder object) {
    // The base unbind finishes before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Rejects null and objects of any other class; subclasses still pass this check.
    if (!(o instanceof PortfolioDefaultListHeaderModel_)) return false;
    // The base model's comparison must succeed before the fields here are looked at.
    if (!super.equals(o)) return false;
    PortfolioDefaultListHeaderModel_ that = (PortfolioDefaultListHeaderModel_) o;
    // Listeners match when both are null or both are set.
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
    // headline and indicatorTextRes are ints, compared by value.
    if (getHeadline() != that.getHeadline()) {
      return false;
    }
    if (getIndicatorTextRes() != that.getIndicatorTextRes()) {
      return false;
    }
    // Null-safe: two null texts are equal.
    if (getIndicatorText() != null ? !getIndicatorText().equals(that.getIndicatorText()) : that.getIndicatorText() != null) {
      return false;
    }
    if ((getPerformanceHeaderClickListener() == null) != (that.getPerformanceHeaderClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, multiplying by 31 at each step; listeners add
    // 1 if set and 0 if not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The int is added as it is. With all else equal, headlines 1 and 2 give hashes that differ by
    // 31^3 = 29791 (mod 2^32), since three more steps each multiply by 31.
    result = 31 * result + getHeadline();
    result = 31 * result + getIndicatorTextRes();
    result = 31 * result + (getIndicatorText() != null ? getIndicatorText().hashCode() : 0);
    result = 31 * result + (getPerformanceHeaderClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four fields, then the base class's text after the closing brace.
    return "PortfolioDefaultListHeaderModel_{" +
        "headline=" + getHeadline() +
        ", indicatorTextRes=" + getIndicatorTextRes() +
        ", indicatorText=" + getIndicatorText() +
        ", performanceHeaderClickListener=" + getPerformanceHeaderClickListener() +
        "}" + super.toString();
  }

  @Override
  protected PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder createNewHolder(ViewParent parent) {
    // Makes a fresh holder on each call, built without the parent.
    return new PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder();
  }
}
