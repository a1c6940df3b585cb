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
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel;

/**
 * Generated file. Do not modify! 
 */
public class BreakdownGraphEpoxyModel_ extends BreakdownGraphEpoxyModel implements GeneratedModel<BreakdownGraphEpoxyModel.ViewHolder>, BreakdownGraphEpoxyModelBuilder {
  private OnModelBoundListener<BreakdownGraphEpoxyModel_, BreakdownGraphEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BreakdownGraphEpoxyModel_, BreakdownGraphEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BreakdownGraphEpoxyModel_, BreakdownGraphEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BreakdownGraphEpoxyModel_, BreakdownGraphEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public BreakdownGraphEpoxyModel_ id(CharSequence id) {
    setId(id);
    return this;
  }

  @Override
  public BreakdownGraphEpoxyModel_ uiModel(GraphicBreakdownUiModel uiModel) {
    onMutation();
    super.setUiModel(uiModel);
    return this;
  }

  @Override
  public void handlePostBind(final BreakdownGraphEpoxyModel.ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BreakdownGraphEpoxyModel.ViewHolder viewHolder, final int position) {
  }

  @Override
  public void unbind(BreakdownGraphEpoxyModel.ViewHolder holder) {
    // Base unbind runs before the unbind listener is called.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }


  /**
   * Calls super.id. Calling id() would recurse, since id(long) delegates here.
   */
  public BreakdownGraphEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public BreakdownGraphEpoxyModel_ setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected BreakdownGraphEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_breakdown_graph;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BreakdownGraphEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    BreakdownGraphEpoxyModel_ that = (BreakdownGraphEpoxyModel_) o;
    // Listeners compare by presence only, so swapping one listener instance for another keeps
    // models equal.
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
    // title and uiModel compare by value, and null equals only null. A new but equal uiModel
    // therefore counts as no change.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (uiModel != null ? !uiModel.equals(that.uiModel) : that.uiModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Listener presence adds 1 or 0, and content fields hash by value with null as 0, matching
    // equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (uiModel != null ? uiModel.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists title and uiModel before the base class text.
    return "BreakdownGraphEpoxyModel_{"
        + "title=" + title
        + ", uiModel=" + uiModel
        + "}"
        + super.toString();
  }
}
