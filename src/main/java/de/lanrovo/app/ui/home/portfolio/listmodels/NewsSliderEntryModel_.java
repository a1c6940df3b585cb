/*
 * Adapts NewsSliderEntryModel to Epoxy. Each field setter and its Chained twin calls onMutation
 * and then the base setter, so every value lives in the base class and is read back through its
 * getters. Epoxy calls getDefaultLayout and createNewHolder to make the view, then handlePreBind
 * and handlePostBind around binding, and unbind on release. The bound and unbound listeners run
 * after the base work. equals and hashCode read the same getters, which lets Epoxy's diff tell
 * when an entry must be rebound.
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
import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

/**
 * List model for one news slider entry, shown with view_news_entry. Equality covers every
 * displayed field, but listeners count only by whether they are set.
 */
public class NewsSliderEntryModel_ extends NewsSliderEntryModel implements GeneratedModel<NewsSliderEntryModel.NewsSliderEntryViewHolder>, NewsSliderEntryModelBuilder {
  /**
   * Run by handlePostBind after each bind when set; equals and hashCode look only at whether it is
   * null.
   */
  private OnModelBoundListener<NewsSliderEntryModel_, NewsSliderEntryModel.NewsSliderEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run by unbind, after the base unbind, when set.
   */
  private OnModelUnboundListener<NewsSliderEntryModel_, NewsSliderEntryModel.NewsSliderEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NewsSliderEntryModel_, NewsSliderEntryModel.NewsSliderEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NewsSliderEntryModel_, NewsSliderEntryModel.NewsSliderEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Keeps the base return type. idLong does the same but returns this class for chaining.
   */
  @Override
  public EpoxyModel id(long id) {
    // Changes the id without an onMutation call first, unlike the field setters below.
    super.id(id);
    return this;
  }

  /**
   * Passes both arguments to the base id in the same order.
   */
  @Override
  public NewsSliderEntryModel_ id(CharSequence key, long tag) {
    super.id(key, tag);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the entry unless the model was given another one.
    return R.layout.view_news_entry;
  }

  @Override
  public NewsSliderEntryModel_ icon(String icon) {
    // onMutation comes before the base setter so Epoxy can refuse a change to a model that is
    // already added to a controller. Every setter below keeps this order.
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ headline(String headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ content(String content) {
    onMutation();
    super.setContent(content);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ attributes(List<AttributeStyle> attributes) {
    onMutation();
    super.setAttributes(attributes);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ createdAt(long createdAt) {
    onMutation();
    super.setCreatedAt(createdAt);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ action(String action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ actionType(AttributeAction actionType) {
    onMutation();
    super.setActionType(actionType);
    return this;
  }

  @Override
  public NewsSliderEntryModel_ onCardActionClickListener(NewsSliderEntryModel.CardActionClickListener onCardActionClickListener) {
    // Because equals checks only whether this listener is null, swapping one listener for another
    // leaves the model equal. Epoxy will then not rebind the view for that change alone.
    onMutation();
    super.setOnCardActionClickListener(onCardActionClickListener);
    return this;
  }

  /**
   * Each Chained method below repeats its plain builder twin exactly: onMutation, then the base
   * setter, then return this.
   */
  public NewsSliderEntryModel_ iconChained(String icon) {
    onMutation();
    super.setIcon(icon);
    return this;
  }

  public NewsSliderEntryModel_ headlineChained(String headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  public NewsSliderEntryModel_ contentChained(String content) {
    onMutation();
    super.setContent(content);
    return this;
  }

  public NewsSliderEntryModel_ attributesChained(List<AttributeStyle> attributes) {
    onMutation();
    super.setAttributes(attributes);
    return this;
  }

  public NewsSliderEntryModel_ createdAtChained(long createdAt) {
    onMutation();
    super.setCreatedAt(createdAt);
    return this;
  }

  public NewsSliderEntryModel_ actionChained(String action) {
    onMutation();
    super.setAction(action);
    return this;
  }

  public NewsSliderEntryModel_ actionTypeChained(AttributeAction actionType) {
    onMutation();
    super.setActionType(actionType);
    return this;
  }

  public NewsSliderEntryModel_ onCardActionClickListenerChained(NewsSliderEntryModel.CardActionClickListener onCardActionClickListener) {
    onMutation();
    super.setOnCardActionClickListener(onCardActionClickListener);
    return this;
  }

  /**
   * Returns this class instead of EpoxyModel, so a chain can keep calling entry setters after a
   * numeric id is set.
   */
  public NewsSliderEntryModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * Identical to id(CharSequence, long), under a distinct name.
   */
  public NewsSliderEntryModel_ idCharSequence(CharSequence key, long tag) {
    super.id(key, tag);
    return this;
  }

  /**
   * Nothing runs before binding for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final NewsSliderEntryModel.NewsSliderEntryViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final NewsSliderEntryModel.NewsSliderEntryViewHolder object,
      final int position) {
    // The listener gets this model, the holder and the position passed in; when it is unset,
    // nothing happens after bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(NewsSliderEntryModel.NewsSliderEntryViewHolder object) {
    // The base unbind runs first, so the listener is told only after the base class's unbind work
    // is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Null, or any object not of this class, including a plain NewsSliderEntryModel, is unequal;
    // instanceof still admits subclasses.
    if (!(o instanceof NewsSliderEntryModel_)) return false;
    // The base comparison, which covers what the base Epoxy model holds such as its id, must pass
    // before any field here is checked.
    if (!super.equals(o)) return false;
    NewsSliderEntryModel_ that = (NewsSliderEntryModel_) o;
    // Listener fields match when both are null or both are set, whatever objects they hold.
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
    // Nullable fields are equal when both are null; otherwise they are compared with equals.
    if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
      return false;
    }
    if (getHeadline() != null ? !getHeadline().equals(that.getHeadline()) : that.getHeadline() != null) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    // List equality compares the attributes element by element, in order.
    if (getAttributes() != null ? !getAttributes().equals(that.getAttributes()) : that.getAttributes() != null) {
      return false;
    }
    // createdAt is a primitive long, so plain == is enough.
    if (getCreatedAt() != that.getCreatedAt()) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (getActionType() != null ? !getActionType().equals(that.getActionType()) : that.getActionType() != null) {
      return false;
    }
    if ((getOnCardActionClickListener() == null) != (that.getOnCardActionClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field, in the same order equals checks them, so
    // models that are equal get the same hash. Listeners add 1 when set and 0 when null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
    result = 31 * result + (getHeadline() != null ? getHeadline().hashCode() : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + (getAttributes() != null ? getAttributes().hashCode() : 0);
    // Folds the upper 32 bits of the long into the lower ones, as Long.hashCode does. createdAt 1
    // gives 1, and createdAt 4294967297 (2^32 + 1) gives 2^32 ^ 1 ... cast to int, which is 0.
    result = 31 * result + (int) (getCreatedAt() ^ (getCreatedAt() >>> 32));
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getActionType() != null ? getActionType().hashCode() : 0);
    result = 31 * result + (getOnCardActionClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields here first, then appends the base class's own text after the closing brace.
    return "NewsSliderEntryModel_{" +
        "icon=" + getIcon() +
        ", headline=" + getHeadline() +
        ", content=" + getContent() +
        ", attributes=" + getAttributes() +
        ", createdAt=" + getCreatedAt() +
        ", action=" + getAction() +
        ", actionType=" + getActionType() +
        ", onCardActionClickListener=" + getOnCardActionClickListener() +
        "}" + super.toString();
  }

  @Override
  protected NewsSliderEntryModel.NewsSliderEntryViewHolder createNewHolder(ViewParent parent) {
    // Makes a fresh holder on each call, built without the parent.
    return new NewsSliderEntryModel.NewsSliderEntryViewHolder();
  }
}
