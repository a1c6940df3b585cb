/*
 * Holds the empty state header data and the learn more callback for the portfolio welcome header,
 * bound through the base model's holder type with the item_portfolio_welcome_header layout. The
 * setters call onMutation before writing and return this, so a caller can chain id,
 * emptyStateHeaderUiModel and learnMoreClicked. equals and hashCode compare the header data by
 * value but the callback and listeners only by whether they are set. The bound and unbound
 * listeners run after binding and after the base unbind.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PortfolioWelcomeHeaderModel_ extends PortfolioWelcomeHeaderModel implements GeneratedModel<PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder>, PortfolioWelcomeHeaderModelBuilder {
  /**
   * These listeners are read only by handlePostBind and unbind, while equals and hashCode look at
   * all four, and only at whether each is null.
   */
  private OnModelBoundListener<PortfolioWelcomeHeaderModel_, PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PortfolioWelcomeHeaderModel_, PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PortfolioWelcomeHeaderModel_, PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PortfolioWelcomeHeaderModel_, PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PortfolioWelcomeHeaderModel_() {
    super();
  }

  /**
   * Nothing is done before binding for this header.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder object, final int position) {
  }

  /**
   * After the base bind, passes this model, the holder and the adapter position to the bound
   * listener if it is set.
   */
  @Override
  public void handlePostBind(final PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder object) {
    // The base unbind runs before the unbound listener is called, so the listener sees the holder
    // only after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation is called before the field is written so the base model learns of the change;
   * returning this keeps the chain typed as this class.
   */
  public PortfolioWelcomeHeaderModel_ emptyStateHeaderUiModel(
      PortfolioViewModelContract.EmptyStateHeaderUiModel emptyStateHeaderUiModel) {
    onMutation();
    this.emptyStateHeaderUiModel = emptyStateHeaderUiModel;
    return this;
  }

  /**
   * The callback receives a String and returns Unit, matching a Kotlin function with one
   * parameter.
   */
  public PortfolioWelcomeHeaderModel_ learnMoreClicked(
      Function1<? super String, Unit> learnMoreClicked) {
    onMutation();
    this.learnMoreClicked = learnMoreClicked;
    return this;
  }

  /**
   * Both overloads delegate to the base id and return this subclass so header setters can follow
   * in the same chain.
   */
  public PortfolioWelcomeHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public PortfolioWelcomeHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder createNewHolder(ViewParent parent) {
    return new PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_portfolio_welcome_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioWelcomeHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortfolioWelcomeHeaderModel_ that = (PortfolioWelcomeHeaderModel_) o;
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
    // The header data is compared through its own equals, so a new instance with equal content
    // does not count as a change.
    if (emptyStateHeaderUiModel != null ? !emptyStateHeaderUiModel.equals(that.emptyStateHeaderUiModel) : that.emptyStateHeaderUiModel != null) {
      return false;
    }
    // Only the presence of learnMoreClicked matters: two headers with different callback lambdas
    // but equal header data are equal, so a new lambda alone is not treated as a change.
    if ((learnMoreClicked == null) != (that.learnMoreClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener and the callback add 1 when set and 0 when null, while the
    // header data adds its own hashCode, or 0 when null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (emptyStateHeaderUiModel != null ? emptyStateHeaderUiModel.hashCode() : 0);
    result = 31 * result + (learnMoreClicked != null ? 1 : 0);
    return result;
  }

  /**
   * Only the header data and then the base model's text are printed; the callback and the
   * listeners are not included.
   */
  @Override
  public String toString() {
    return "PortfolioWelcomeHeaderModel_{"
        + "emptyStateHeaderUiModel=" + emptyStateHeaderUiModel
        + "}"
        + super.toString();
  }
}
