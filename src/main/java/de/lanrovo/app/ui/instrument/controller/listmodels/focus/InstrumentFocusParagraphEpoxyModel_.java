/*
 * A list-row model that shows one paragraph of text, together with a flag for whether the full
 * text is shown and a listener for a "more" click. Chained setters change these values, and each
 * setter calls onMutation before it writes. The model binds to a FocusParagraphViewHolder that is
 * built from item_instrument_focus_paragraph. After a bind and during an unbind it passes the
 * holder on to optional listener fields. equals and hashCode compare the text and the flag by
 * value, but they compare the listeners only by whether each one is set.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentFocusParagraphEpoxyModel_ extends InstrumentFocusParagraphEpoxyModel
        implements GeneratedModel<InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder> {
  /**
   * Called in handlePostBind after each bind, with the row position.
   */
  private OnModelBoundListener<InstrumentFocusParagraphEpoxyModel_, InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the superclass has done its own unbind work.
   */
  private OnModelUnboundListener<InstrumentFocusParagraphEpoxyModel_, InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Nothing in this class calls this listener; it counts only in equals and hashCode, and only by
   * whether it is null.
   */
  private OnModelVisibilityStateChangedListener<InstrumentFocusParagraphEpoxyModel_, InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentFocusParagraphEpoxyModel_, InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * No work happens before binding; all callback handling takes place after the bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder object, final int position) {
  }

  /**
   * The position is passed unchanged to the bound listener, and nothing happens if no listener is
   * set.
   */
  @Override
  public void handlePostBind(final InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder object) {
    // The superclass unbind runs first, so the listener receives the holder only after the base
    // model has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public InstrumentFocusParagraphEpoxyModel_ paragraphText(String paragraphText) {
    // onMutation runs before the write so that the Epoxy base class can check that this model may
    // still be changed.
    onMutation();
    // This setter writes the inherited field directly, while showFullText and onMoreClickListener
    // go through superclass setters.
    this.paragraphText = paragraphText;
    // Returning this lets calls chain, as in id("p1").paragraphText(text).showFullText(false).
    return this;
  }

  public InstrumentFocusParagraphEpoxyModel_ showFullText(boolean showFullText) {
    onMutation();
    super.setShowFullText(showFullText);
    return this;
  }

  public InstrumentFocusParagraphEpoxyModel_ onMoreClickListener(
      InstrumentFocusParagraphEpoxyModel.OnMoreClickListener onMoreClickListener) {
    onMutation();
    super.setOnMoreClickListener(onMoreClickListener);
    return this;
  }

  /**
   * These id overloads only narrow the return type so that a chain keeps access to the setters of
   * this subclass.
   */
  @Override
  public InstrumentFocusParagraphEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentFocusParagraphEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_focus_paragraph;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentFocusParagraphEpoxyModel_)) return false;
    // The base model state is compared first, and the fields of this class are checked only if
    // that matches.
    if (!super.equals(o)) return false;
    InstrumentFocusParagraphEpoxyModel_ that = (InstrumentFocusParagraphEpoxyModel_) o;
    // Only presence is compared, so two models that hold different non-null bound listeners still
    // count as equal.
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
    // The comparison is null-safe: a null text matches only another null text.
    if (paragraphText != null ? !paragraphText.equals(that.paragraphText) : that.paragraphText != null) {
      return false;
    }
    if (getShowFullText() != that.getShowFullText()) {
      return false;
    }
    // Like the callback fields, two different click listeners count as the same if both are
    // non-null.
    if ((getOnMoreClickListener() == null) != (that.getOnMoreClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field. Fields that count only by presence add 1
    // or 0, which matches equals, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paragraphText != null ? paragraphText.hashCode() : 0);
    // For example, when showFullText is true this step adds 1, and the single step after it
    // multiplies that 1 by 31.
    result = 31 * result + (getShowFullText() ? 1 : 0);
    result = 31 * result + (getOnMoreClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text, the flag and the click listener are printed, and then the superclass description
    // is appended.
    return "InstrumentFocusParagraphEpoxyModel_{" +
        "paragraphText=" + paragraphText +
        ", showFullText=" + getShowFullText() +
        ", onMoreClickListener=" + getOnMoreClickListener() +
        "}" + super.toString();
  }
}
