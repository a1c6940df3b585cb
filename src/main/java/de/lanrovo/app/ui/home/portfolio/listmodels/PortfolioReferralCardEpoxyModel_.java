/*
 * Holds the data and click handlers for the portfolio referral card and binds them through the
 * base model's holder type, using the item_portfolio_referral_card layout. Callers set the three
 * amount strings and two click listeners through chained setters, each of which calls onMutation
 * before writing its field. equals and hashCode compare the amounts by value and every listener
 * only by whether it is set, so Epoxy treats two cards with the same text as the same content.
 * Bound and unbound listeners are told after binding and after the base unbind.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class PortfolioReferralCardEpoxyModel_ extends PortfolioReferralCardEpoxyModel implements GeneratedModel<PortfolioReferralCardEpoxyModel.ViewHolder>, PortfolioReferralCardEpoxyModelBuilder {
  /**
   * Only handlePostBind and unbind read the bound and unbound listeners; all four listeners count
   * in equals and hashCode only by whether they are null.
   */
  private OnModelBoundListener<PortfolioReferralCardEpoxyModel_, PortfolioReferralCardEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PortfolioReferralCardEpoxyModel_, PortfolioReferralCardEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PortfolioReferralCardEpoxyModel_, PortfolioReferralCardEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PortfolioReferralCardEpoxyModel_, PortfolioReferralCardEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PortfolioReferralCardEpoxyModel_() {
    super();
  }

  /**
   * This model does nothing before binding; all view work happens in the base class bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PortfolioReferralCardEpoxyModel.ViewHolder object,
      final int position) {
  }

  /**
   * Runs after binding and hands this model, the holder and the adapter position to the bound
   * listener when one is set.
   */
  @Override
  public void handlePostBind(final PortfolioReferralCardEpoxyModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PortfolioReferralCardEpoxyModel.ViewHolder object) {
    // The base unbind runs first, so the unbound listener receives the holder only after the base
    // class has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Every setter calls onMutation before the write so the base model can react to the change, and
   * returns this so calls can be chained.
   */
  public PortfolioReferralCardEpoxyModel_ closeOnClickListener(View.OnClickListener closeOnClickListener) {
    onMutation();
    this.closeOnClickListener = closeOnClickListener;
    return this;
  }

  public PortfolioReferralCardEpoxyModel_ cardOnClickListener(View.OnClickListener cardOnClickListener) {
    onMutation();
    this.cardOnClickListener = cardOnClickListener;
    return this;
  }

  public PortfolioReferralCardEpoxyModel_ totalAmount(String totalAmount) {
    onMutation();
    this.totalAmount = totalAmount;
    return this;
  }

  public PortfolioReferralCardEpoxyModel_ inviterAmount(String inviterAmount) {
    onMutation();
    this.inviterAmount = inviterAmount;
    return this;
  }

  public PortfolioReferralCardEpoxyModel_ inviteeAmount(String inviteeAmount) {
    onMutation();
    this.inviteeAmount = inviteeAmount;
    return this;
  }

  /**
   * Both id overloads defer to the base id and return this subclass, so a chain started with id
   * can go on to the card setters.
   */
  public PortfolioReferralCardEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public PortfolioReferralCardEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The parent view is not used; the holder gets its views later, when the base class binds it.
   */
  @Override
  protected PortfolioReferralCardEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new PortfolioReferralCardEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_portfolio_referral_card;
  }

  /**
   * The base fields are checked first, then listeners by presence only and the amounts with
   * String.equals. For example, two cards with totalAmount "10" and different cardOnClickListener
   * lambdas are equal, so replacing only a listener is not seen as a change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioReferralCardEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortfolioReferralCardEpoxyModel_ that = (PortfolioReferralCardEpoxyModel_) o;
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
    if ((closeOnClickListener == null) != (that.closeOnClickListener == null)) {
      return false;
    }
    if ((cardOnClickListener == null) != (that.cardOnClickListener == null)) {
      return false;
    }
    if (totalAmount != null ? !totalAmount.equals(that.totalAmount) : that.totalAmount != null) {
      return false;
    }
    if (inviterAmount != null ? !inviterAmount.equals(that.inviterAmount) : that.inviterAmount != null) {
      return false;
    }
    if (inviteeAmount != null ? !inviteeAmount.equals(that.inviteeAmount) : that.inviteeAmount != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same rules as equals: a listener adds 1 when set and 0 when null, and an amount
    // adds its String hash. With all nine fields null the result is super.hashCode() times 31 to
    // the ninth, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (closeOnClickListener != null ? 1 : 0);
    result = 31 * result + (cardOnClickListener != null ? 1 : 0);
    result = 31 * result + (totalAmount != null ? totalAmount.hashCode() : 0);
    result = 31 * result + (inviterAmount != null ? inviterAmount.hashCode() : 0);
    result = 31 * result + (inviteeAmount != null ? inviteeAmount.hashCode() : 0);
    return result;
  }

  /**
   * Only the two click listeners and three amounts are printed, followed by the base model's text;
   * the four lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "PortfolioReferralCardEpoxyModel_{"
        + "closeOnClickListener=" + closeOnClickListener
        + ", cardOnClickListener=" + cardOnClickListener
        + ", totalAmount=" + totalAmount
        + ", inviterAmount=" + inviterAmount
        + ", inviteeAmount=" + inviteeAmount
        + "}"
        + super.toString();
  }
}
