/*
 * Concrete Epoxy model for one help article row, adding chained setters, listener hooks and value
 * equality to CustomerSupportArticleItemModel. Callers set fields through the builder methods,
 * then addTo registers the model with an EpoxyController. Epoxy compares models with equals and
 * hashCode to decide which rows rebind. Every setter calls onMutation first, and the bind checks
 * compare the model's state with what it was when added, so a model must not change after addTo.
 */
package de.lanrovo.customersupport.articles;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.customersupport.R;

public class CustomerSupportArticleItemModel_ extends CustomerSupportArticleItemModel implements GeneratedModel<CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder>, CustomerSupportArticleItemModelBuilder {
  /**
   * Optional callback fired after each bind; null means none. equals and hashCode only check
   * whether it is set, not which callback it is.
   */
  private OnModelBoundListener<CustomerSupportArticleItemModel_, CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Told when the row is unbound, if set.
   */
  private OnModelUnboundListener<CustomerSupportArticleItemModel_, CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CustomerSupportArticleItemModel_, CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CustomerSupportArticleItemModel_, CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CustomerSupportArticleItemModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base registration, addWithDebugValidation records the controller and the model's
    // state at that point, which the bind-time checks below compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CustomerSupportArticleItemModel_ id(CharSequence key, long firstIdentifier) {
    // Delegates to idCharSequence so the override returns this concrete type for chaining.
    return idCharSequence(key, firstIdentifier);
  }

  @Override
  public EpoxyModel id(long id) {
    // Declared to return EpoxyModel, but idLong still returns this same instance.
    return idLong(id);
  }

  @Override
  public CustomerSupportArticleItemModel_ title(String title) {
    // The builder methods forward to the *Chained setters, which perform the mutation check before
    // writing.
    return titleChained(title);
  }

  @Override
  public CustomerSupportArticleItemModel_ url(String url) {
    return urlChained(url);
  }

  @Override
  public CustomerSupportArticleItemModel_ answer(String answer) {
    return answerChained(answer);
  }

  @Override
  public CustomerSupportArticleItemModel_ itemClickListener(
      CustomerSupportArticleItemModel.OnItemClickedListener itemClickListener) {
    return itemClickListenerChained(itemClickListener);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final CustomerSupportArticleItemViewHolder object, final int position) {
    // Runs before binding and fails if the model was modified after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CustomerSupportArticleItemViewHolder object,
      final int position) {
    // The bound listener receives the bound holder and its position. The check that follows then
    // catches any change made by the listener or by the bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CustomerSupportArticleItemViewHolder holder) {
    // Base cleanup runs before the unbound listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CustomerSupportArticleItemModel_ titleChained(String title) {
    // onMutation is called before each write, so a change after addTo is reported instead of
    // silently invalidating the controller's comparison.
    onMutation();
    this.title = title;
    return this;
  }

  public CustomerSupportArticleItemModel_ urlChained(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  public CustomerSupportArticleItemModel_ answerChained(String answer) {
    onMutation();
    this.answer = answer;
    return this;
  }

  public CustomerSupportArticleItemModel_ itemClickListenerChained(CustomerSupportArticleItemModel.OnItemClickedListener itemClickListener) {
    onMutation();
    // The listener is stored, but equals and hashCode only note whether one is set. Swapping one
    // listener for another therefore does not mark the row as changed.
    this.itemClickListener = itemClickListener;
    return this;
  }

  public CustomerSupportArticleItemModel_ idLong(long id) {
    // The id set here is how the controller matches this row across updates.
    super.id(id);
    return this;
  }

  public CustomerSupportArticleItemModel_ idCharSequence(CharSequence key, long firstIdentifier) {
    // The base class folds the key and the number into one id, so rows that share a key can still
    // be told apart by the number.
    super.id(key, firstIdentifier);
    return this;
  }

  @Override
  protected CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder createNewHolder(
      ViewParent parent) {
    // Returns a new, empty holder on every call; the parent view is not used.
    return new CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row unless a caller sets another one on the base model.
    return R.layout.item_customer_support_article_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomerSupportArticleItemModel_)) {
      return false;
    }
    // The base model's own state is compared first, before this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    CustomerSupportArticleItemModel_ that = (CustomerSupportArticleItemModel_) o;
    // Listeners count only by presence, matching hashCode, so two models that differ only in which
    // callback they hold are equal.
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
    // Null-safe string comparison: two nulls match, while a null and a value do not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    if (answer != null ? !answer.equals(that.answer) : that.answer != null) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term for term, so equal models give equal hashes. Each step multiplies by 31
    // and adds the next term; a listener adds 1 if set and 0 if null, e.g. only a bound listener
    // set gives 31·base + 1 before the next step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (answer != null ? answer.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's toString is appended after the closing brace, so this model's fields come
    // first.
    return "CustomerSupportArticleItemModel_{"
        + "title=" + title
        + ", url=" + url
        + ", answer=" + answer
        + ", itemClickListener=" + itemClickListener
        + "}"
        + super.toString();
  }
}
