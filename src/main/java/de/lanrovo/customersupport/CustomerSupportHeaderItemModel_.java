/*
 * Epoxy model for the customer support header row, carrying header and description strings.
 * Setters call onMutation before writing. Epoxy's validation checks that the model stays unchanged
 * from the moment addTo puts it in a controller until binding is done. equals and hashCode compare
 * the two strings but only the presence of the four listener fields, and Epoxy uses them to decide
 * whether a row needs rebinding.
 */
package de.lanrovo.customersupport;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CustomerSupportHeaderItemModel_ extends CustomerSupportHeaderItemModel implements GeneratedModel<CustomerSupportHeaderItemModel.ViewHolder>, CustomerSupportHeaderItemModelBuilder {
    /**
     * Listener fields start null. handlePostBind and unbind call the first two only when they are
     * set.
     */
    private OnModelBoundListener<CustomerSupportHeaderItemModel_, CustomerSupportHeaderItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CustomerSupportHeaderItemModel_, CustomerSupportHeaderItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CustomerSupportHeaderItemModel_, CustomerSupportHeaderItemModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CustomerSupportHeaderItemModel_, CustomerSupportHeaderItemModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CustomerSupportHeaderItemModel_() {
        super();
    }

    @Override
    public CustomerSupportHeaderItemModel_ header(String header) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller,
        // before the field is overwritten.
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public CustomerSupportHeaderItemModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public CustomerSupportHeaderItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CustomerSupportHeaderItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected CustomerSupportHeaderItemModel.ViewHolder createNewHolder(ViewParent parent) {
        return new CustomerSupportHeaderItemModel.ViewHolder();
    }

    /**
     * Layout inflated for this row unless a different layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_customer_support_header_item;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model before addWithDebugValidation records its state, so
        // later checks compare against the state at add time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder items, CustomerSupportHeaderItemModel.ViewHolder holder, int position) {
        // Throws, naming the adapter position, if any field changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CustomerSupportHeaderItemModel.ViewHolder object, int position) {
        // The bound listener runs before the second check. A listener that edits the model
        // therefore triggers the during-bind error.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CustomerSupportHeaderItemModel.ViewHolder holder) {
        // Parent unbind runs first, then the optional unbound listener receives the model and
        // holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomerSupportHeaderItemModel_)) return false;
        // super.equals compares the base model state, such as id and layout, before the fields
        // checked here.
        if (!super.equals(o)) return false;
        CustomerSupportHeaderItemModel_ that = (CustomerSupportHeaderItemModel_) o;
        // Listeners are compared by presence only. Two models holding different non-null bound
        // listeners are still equal, so swapping one listener for another does not by itself force
        // a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // Null-safe string comparison: both null counts as equal, exactly one null does not.
        if (header != null ? !header.equals(that.header) : that.header != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener contributes 1 or 0 and each string its hash, combined by
        // multiplying by 31 at each step. Example: with all four listeners null, header "A" (hash
        // 65) and description null, the result is super*31^6 + 65*31, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null
                ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the two strings followed by the base model's own text.
        return "CustomerSupportHeaderItemModel_{" +
                "header=" + header +
                ", description=" + description +
                "}" + super.toString();
    }
}
