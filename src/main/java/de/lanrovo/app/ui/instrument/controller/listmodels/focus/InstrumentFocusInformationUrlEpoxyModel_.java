/*
 * Describes a row of text with links for an Epoxy list. It holds a UrlText and a callback that
 * receives the LinkArg of a tapped link. The chained setters record a mutation, then store the
 * text directly and the callback through the base setter. Epoxy creates a
 * FocusInformationUrlViewHolder for the named layout, binds it, and calls handlePostBind and
 * unbind, which pass the event to the optional bound and unbound listeners. equals and hashCode
 * use the text in full, but use the callback and the listeners only by whether they are set.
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
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InstrumentFocusInformationUrlEpoxyModel_ extends InstrumentFocusInformationUrlEpoxyModel implements GeneratedModel<InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> {
  /**
   * Called after each bind when it is non-null. Only its presence enters equals and hashCode.
   */
  private OnModelBoundListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; no step is needed before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder object,
      int position) {
    // Takes a local copy so the null check and the call act on the same listener.
    OnModelBoundListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> listener =  onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelBound(this, object, position);
  }

  @Override
  public void unbind(InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder object) {
    // The base unbind runs before the unbound listener is called.
    super.unbind(object);
    OnModelUnboundListener<InstrumentFocusInformationUrlEpoxyModel_, InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder> listener =  onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)    listener.onModelUnbound(this, object);
  }

  public InstrumentFocusInformationUrlEpoxyModel_ urlText(
      InstrumentModel.FocusUiModel.UrlText urlText) {
    // Records the change before the text is written so Epoxy can detect edits to a model already
    // added to a controller.
    onMutation();
    this.urlText = urlText;
    return this;
  }

  public InstrumentFocusInformationUrlEpoxyModel_ onUrlClickListener(
      Function1<? super InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg, Unit> onUrlClickListener) {
    onMutation();
    super.setOnUrlClickListener(onUrlClickListener);
    return this;
  }

  public InstrumentFocusInformationUrlEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Single-key form: the string goes to the base id method, which turns it into the model's id.
   */
  public InstrumentFocusInformationUrlEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_focus_information_url;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentFocusInformationUrlEpoxyModel_)) return false;
    // Base state such as id and layout is compared before this model's own values.
    if (!super.equals(o)) return false;
    InstrumentFocusInformationUrlEpoxyModel_ that = (InstrumentFocusInformationUrlEpoxyModel_) o;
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
    // A null text matches only a null text; otherwise UrlText.equals decides.
    if (urlText != null ? !urlText.equals(that.urlText) : that.urlText != null) {
      return false;
    }
    // Only the presence of the click callback is compared. Swapping one callback for another
    // leaves the models equal, so Epoxy does not rebind for that change alone.
    if ((getOnUrlClickListener() == null) != (that.getOnUrlClickListener() == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the base hash, four listener flags, the text's hash and a 0-or-1 callback flag with
    // factor 31. For example, base hash 1, no listeners, null text and a set callback give 31^6 +
    // 1 = 887503682.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (urlText != null ? urlText.hashCode() : 0);
    result = 31 * result + (getOnUrlClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only urlText and the base string, leaving out the click callback and the listeners.
    return "InstrumentFocusInformationUrlEpoxyModel_{"+
        "urlText=" + urlText +
        "}" + super.toString();
  }
}
