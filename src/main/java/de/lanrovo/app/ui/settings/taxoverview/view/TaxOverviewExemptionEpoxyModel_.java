/*
 * An Epoxy model for one tax exemption row that stores the row's display values and binds them to
 * a TaxOverviewExemptionViewHolder inflated from tax_overview_exemption_item. The builder setters
 * record values after calling onMutation(). equals and hashCode compare every display value and
 * only the presence of each listener, which lets Epoxy's diffing skip rebinding rows that are
 * unchanged.
 */
package de.lanrovo.app.ui.settings.taxoverview.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.coreandroid.ui.Text;

public class TaxOverviewExemptionEpoxyModel_ extends TaxOverviewExemptionEpoxyModel implements GeneratedModel<TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder>, TaxOverviewExemptionEpoxyModelBuilder {
  /**
   * Each of these four lifecycle listeners is held privately. The equals, hashCode and bind or
   * unbind steps only check whether each one is null.
   */
  private OnModelBoundListener<TaxOverviewExemptionEpoxyModel_, TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TaxOverviewExemptionEpoxyModel_, TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TaxOverviewExemptionEpoxyModel_, TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TaxOverviewExemptionEpoxyModel_, TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * onMutation() runs before each change so Epoxy can catch a change to a model that has already
   * been added to a controller. The listener itself is stored through the superclass setter.
   */
  public TaxOverviewExemptionEpoxyModel_ onLearnMoreClickListener(
      TaxOverviewController.OnLearnMoreClickListener onLearnMoreClickListener) {
    onMutation();
    super.setOnLearnMoreClickListener(onLearnMoreClickListener);
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ appliedExemption(Text appliedExemption) {
    onMutation();
    this.appliedExemption = appliedExemption;
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ usedExemption(String usedExemption) {
    onMutation();
    this.usedExemption = usedExemption;
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ remainingExemption(String remainingExemption) {
    onMutation();
    this.remainingExemption = remainingExemption;
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ remainingPercentage(String remainingPercentage) {
    onMutation();
    this.remainingPercentage = remainingPercentage;
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ exemptionYear(String exemptionYear) {
    onMutation();
    this.exemptionYear = exemptionYear;
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ remainingPercentageBarValue(
      double remainingPercentageBarValue) {
    onMutation();
    super.setRemainingPercentageBarValue(remainingPercentageBarValue);
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ exemptionFullyUsed(boolean exemptionFullyUsed) {
    onMutation();
    super.setExemptionFullyUsed(exemptionFullyUsed);
    return this;
  }

  public TaxOverviewExemptionEpoxyModel_ remainingExemptionBarDescription(
      int remainingExemptionBarDescription) {
    onMutation();
    super.setRemainingExemptionBarDescription(remainingExemptionBarDescription);
    return this;
  }

  /**
   * Nothing is needed before binding, so this hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TaxOverviewExemptionViewHolder object,
      final int position) {
  }

  /**
   * Notifies the bound listener only when one is set, after the superclass has bound the holder.
   */
  @Override
  public void handlePostBind(final TaxOverviewExemptionViewHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Overridden only to narrow the return type, so id calls keep chaining on this model.
   */
  @Override
  public TaxOverviewExemptionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TaxOverviewExemptionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The parent is not used; the holder is created empty, and Epoxy fills it when it binds the
   * inflated view.
   */
  @Override
  protected TaxOverviewExemptionViewHolder createNewHolder(android.view.ViewParent parent) {
    return new TaxOverviewExemptionViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return de.lanrovo.app.R.layout.tax_overview_exemption_item;
  }

  /**
   * The superclass unbinds first, and the unbound listener then sees the holder after it has been
   * released.
   */
  @Override
  public void unbind(TaxOverviewExemptionViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Listener fields are compared by nullness alone. Two rows that hold different click-listener
   * instances are therefore equal, as long as both have one or both lack one.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TaxOverviewExemptionEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TaxOverviewExemptionEpoxyModel_ that = (TaxOverviewExemptionEpoxyModel_) o;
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
    if ((getOnLearnMoreClickListener() == null) != (that.getOnLearnMoreClickListener() == null)) {
      return false;
    }
    if (appliedExemption != null ? !appliedExemption.equals(that.appliedExemption) : that.appliedExemption != null) {
      return false;
    }
    if (usedExemption != null ? !usedExemption.equals(that.usedExemption) : that.usedExemption != null) {
      return false;
    }
    if (remainingExemption != null ? !remainingExemption.equals(that.remainingExemption) : that.remainingExemption != null) {
      return false;
    }
    if (remainingPercentage != null ? !remainingPercentage.equals(that.remainingPercentage) : that.remainingPercentage != null) {
      return false;
    }
    if (exemptionYear != null ? !exemptionYear.equals(that.exemptionYear) : that.exemptionYear != null) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == does not,
    // so equality stays consistent with hashCode.
    if (Double.compare(that.getRemainingPercentageBarValue(), getRemainingPercentageBarValue()) != 0) {
      return false;
    }
    if (getExemptionFullyUsed() != that.getExemptionFullyUsed()) {
      return false;
    }
    if (getRemainingExemptionBarDescription() != that.getRemainingExemptionBarDescription()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field. Listeners add 1 if present and 0 if absent, so equal models
   * always produce equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnLearnMoreClickListener() != null ? 1 : 0);
    result = 31 * result + (appliedExemption != null ? appliedExemption.hashCode() : 0);
    result = 31 * result + (usedExemption != null ? usedExemption.hashCode() : 0);
    result = 31 * result + (remainingExemption != null ? remainingExemption.hashCode() : 0);
    result = 31 * result + (remainingPercentage != null ? remainingPercentage.hashCode() : 0);
    result = 31 * result + (exemptionYear != null ? exemptionYear.hashCode() : 0);
    long temp;
    // The double is folded into an int by XOR-ing its high and low 32 bits. For 1.0 the bits are
    // 0x3FF0000000000000, and the fold gives 0x3FF00000.
    temp = Double.doubleToLongBits(getRemainingPercentageBarValue());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (getExemptionFullyUsed() ? 1 : 0);
    result = 31 * result + getRemainingExemptionBarDescription();
    return result;
  }

  /**
   * The output leaves out the four lifecycle listeners, and the superclass's own text is appended
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "TaxOverviewExemptionEpoxyModel_{"
        + "onLearnMoreClickListener=" + getOnLearnMoreClickListener()
        + ", appliedExemption=" + appliedExemption
        + ", usedExemption=" + usedExemption
        + ", remainingExemption=" + remainingExemption
        + ", remainingPercentage=" + remainingPercentage
        + ", exemptionYear=" + exemptionYear
        + ", remainingPercentageBarValue=" + getRemainingPercentageBarValue()
        + ", exemptionFullyUsed=" + getExemptionFullyUsed()
        + ", remainingExemptionBarDescription=" + getRemainingExemptionBarDescription()
        + "}"
        + super.toString();
  }
}
