/*
 * Concrete list-item model for the accumulating-message row, which holds no content of its own. It
 * fixes the row layout, creates an empty holder and forwards bind and unbind events to optional
 * listeners. Equality comes from base-model state plus which listeners are present. The id methods
 * chain by returning this and reach the base id through setId.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Generated file. Do not modify! 
 */
public class AccumulatingMessageEpoxyModel_ extends AccumulatingMessageEpoxyModel implements GeneratedModel<AccumulatingMessageEpoxyModel.ViewHolder>, AccumulatingMessageEpoxyModelBuilder {
  /**
   * These listener fields are the only state this class adds; equals and hashCode see only whether
   * each is null, not which instance it holds.
   */
  private OnModelBoundListener<AccumulatingMessageEpoxyModel_, AccumulatingMessageEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AccumulatingMessageEpoxyModel_, AccumulatingMessageEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AccumulatingMessageEpoxyModel_, AccumulatingMessageEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AccumulatingMessageEpoxyModel_, AccumulatingMessageEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Returns the base EpoxyModel type, unlike the CharSequence overload, so chaining after a long
   * id loses the concrete model type.
   */
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public AccumulatingMessageEpoxyModel_ id(CharSequence id) {
    setId(id);
    return this;
  }

  @Override
  public void handlePostBind(final AccumulatingMessageEpoxyModel.ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AccumulatingMessageEpoxyModel.ViewHolder viewHolder, final int position) {
  }

  /**
   * The base unbind runs first, so the listener is called only after the base model's unbind has
   * finished.
   */
  @Override
  public void unbind(AccumulatingMessageEpoxyModel.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Calls super.id rather than id, because id here delegates to setId and would otherwise recurse
   * without end.
   */
  public AccumulatingMessageEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public AccumulatingMessageEpoxyModel_ setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected AccumulatingMessageEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_accumulating_message;
  }

  /**
   * Equal means same type, passing the base comparison and having listeners in the same slots: a
   * model with a bound listener differs from one without, but two with different bound listeners
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AccumulatingMessageEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AccumulatingMessageEpoxyModel_ that = (AccumulatingMessageEpoxyModel_) o;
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
   * Each listener slot adds 1 if set or 0 if not, multiplying by 31 between steps; with base hash
   * h and only the bound listener set, the result is (31h+1)*31*31*31, matching the presence-only
   * rule in equals.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AccumulatingMessageEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
