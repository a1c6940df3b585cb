/*
 * Describes a horizontal carousel row for an Epoxy list whose InstrumentCarousel view is built in
 * code, full width with wrapped height, instead of from a layout. Builder calls store padding,
 * fixed-size and child-model settings, and assignedAttributes records which padding or sizing
 * option was chosen, so bind knows which setter to call. A full bind pushes every setting. A bind
 * given a previous model of the same class pushes only the settings that differ. On unbind, the
 * unbound listener runs and then the carousel is cleared.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class InstrumentCarouselModel_ extends EpoxyModel<InstrumentCarousel> implements GeneratedModel<InstrumentCarousel>, InstrumentCarouselModelBuilder {
  /**
   * Notified by handlePostBind once the carousel is bound; equals and hashCode only check whether
   * it is set.
   */
  private OnModelBoundListener<InstrumentCarouselModel_, InstrumentCarousel> onModelBoundListener;

  private OnModelUnboundListener<InstrumentCarouselModel_, InstrumentCarousel> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<InstrumentCarouselModel_, InstrumentCarousel> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<InstrumentCarouselModel_, InstrumentCarousel> onModelVisibilityChangedListener;

  // Tracks which attributes have been set explicitly
  private final BitSet assignedAttributes = new BitSet(7);

  /**
   * Holds the child models shown in the carousel. It is null until models(...) is called, and bind
   * passes the reference straight to setModels.
   */
  private List<? extends EpoxyModel<?>> models;

  /**
   * One of three padding options, with paddingRes and paddingDp. bind applies whichever of bits 3,
   * 4 and 5 is set first, in that order.
   */
  private Carousel.Padding padding;

  private boolean hasFixedSize = false;

  /**
   * bind pushes this value unless bit 2 is the chosen sizing option, so the default 0 is still
   * applied.
   */
  private float numViewsToShowOnScreen = 0F;

  private int initialPrefetchItemCount = 0;

  private int paddingRes = 0;

  /**
   * -1 is the value bind passes to setPaddingDp when no padding option is set.
   */
  private int paddingDp = -1;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InstrumentCarousel object,
      final int position) {

  }

  @Override
  public void handlePostBind(final InstrumentCarousel object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(InstrumentCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Runs after the unbound listener has been notified, so the listener gets the carousel before
    // clear() is called.
    object.clear();
  }

  public InstrumentCarouselModel_ hasFixedSizeInternal(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  @Override
  public InstrumentCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    hasFixedSizeInternal(hasFixedSize);
    return this;
  }

  /**
   * Bits 3, 4 and 5 mark paddingRes, paddingDp and padding. Setting bit 3 clears the other two and
   * resets their fields to -1 and null, so bind uses paddingRes alone and equals sees no leftover
   * dp or Padding value.
   */
  public InstrumentCarouselModel_ paddingResInternal(int paddingRes) {
    assignedAttributes.set(3);
    assignedAttributes.clear(4);
    paddingDp = -1;
    assignedAttributes.clear(5);
    padding = null;
    onMutation();
    this.paddingRes = paddingRes;
    return this;
  }

  @Override
  public InstrumentCarouselModel_ paddingRes(int paddingRes) {
    paddingResInternal(paddingRes);
    return this;
  }

  /**
   * Sets bit 6 to record that models were assigned, then stores the list reference as given.
   */
  public InstrumentCarouselModel_ modelsInternal(List<? extends EpoxyModel<?>> models) {
    assignedAttributes.set(6);
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public InstrumentCarouselModel_ models(List models) {
    modelsInternal(models);
    return this;
  }

  /**
   * Views of this model come from buildView, so there is no layout resource to return.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Takes every span, so in a grid layout the carousel fills a whole row; with 3 spans it returns
   * 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public InstrumentCarousel buildView(ViewGroup parent) {
    // Sets the layout params here because no layout file supplies them: width MATCH_PARENT, height
    // WRAP_CONTENT.
    InstrumentCarousel v = new InstrumentCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(InstrumentCarousel object) {
    super.bind(object);
    // Chooses padding by priority: res, then dp, then the Padding object. With none set,
    // paddingDp's default of -1 is applied.
    if (assignedAttributes.get(3)) {
      object.setPaddingRes(paddingRes);
    } else if (assignedAttributes.get(4)) {
      object.setPaddingDp(paddingDp);
    } else if (assignedAttributes.get(5)) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(paddingDp);
    }
    object.setHasFixedSize(hasFixedSize);
    // Chooses item sizing the same way: numViewsToShowOnScreen if bit 1 is set, otherwise
    // initialPrefetchItemCount if bit 2 is set, otherwise numViewsToShowOnScreen with its default
    // 0.
    if (assignedAttributes.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (assignedAttributes.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setModels(models);
  }

  @Override
  public void bind(final InstrumentCarousel object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every setting is
    // pushed.
    if (!(previousModel instanceof InstrumentCarouselModel_)) {
      bind(object);
      return;
    }
    InstrumentCarouselModel_ that = (InstrumentCarouselModel_) previousModel;
    super.bind(object);
    // From here on, each setter runs only when this model's value differs from the previous
    // model's, which skips redundant view updates.
    if (assignedAttributes.get(3)) {
      if (paddingRes != that.paddingRes) {
         object.setPaddingRes(paddingRes);
      }
    } else if (assignedAttributes.get(4)) {
      if (paddingDp != that.paddingDp) {
         object.setPaddingDp(paddingDp);
      }
    } else if (assignedAttributes.get(5)) {
      // If the previous model had no Padding object set, the object is applied even when the
      // values match, because the view may still carry another form of padding.
      if (that.assignedAttributes.get(5)) {
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
           object.setPadding(padding);
        }
      } else {
         object.setPadding(padding);
      }
    } else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4) || that.assignedAttributes.get(5)) {
       // This model chose no padding option but the previous one did, so the view is reset to
       // paddingDp's default of -1.
       object.setPaddingDp(paddingDp);
    }
    if (hasFixedSize != that.hasFixedSize) {
       object.setHasFixedSize(hasFixedSize);
    }
    if (assignedAttributes.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
         object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (assignedAttributes.get(2)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
         object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
       // The previous model chose a sizing option this one lacks, so the default
       // numViewsToShowOnScreen is applied again.
       object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // List equality decides whether the child models are pushed again; an equal list leaves the
    // carousel as it is.
    if (models != null ? !models.equals(that.models) : that.models != null) {
       object.setModels(models);
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public InstrumentCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Compares every value field by content, including models and padding, and listeners by
    // presence only. Float.compare treats 0.0f and -0.0f as different.
    if (this == o) return true;
    if (!(o instanceof InstrumentCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentCarouselModel_ that = (InstrumentCarouselModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Both 0.0f and -0.0f hash to 0, because != treats them as equal, while equals tells them
    // apart with Float.compare. Unequal models may share a hash, so this stays consistent.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstrumentCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", padding_Padding=" + padding
        + ", models_List=" + models
        + "}"
        + super.toString();
  }
}
