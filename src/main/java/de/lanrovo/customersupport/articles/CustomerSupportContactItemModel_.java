/*
 * Adds Epoxy's chainable setters to the contact row model. Each setter changes the model through
 * its plain setter and returns the same instance, and the two overrides tell Epoxy which layout to
 * inflate and which holder to bind it to.
 */
package de.lanrovo.customersupport.articles;

import android.view.ViewParent;

import de.lanrovo.customersupport.R;

/**
 * The model that Epoxy generates for CustomerSupportContactItemModel: the contact row below the articles.
 */
public class CustomerSupportContactItemModel_ extends CustomerSupportContactItemModel
        implements CustomerSupportContactItemModelBuilder {

    /**
     * Narrows the return type so that calls on the builder keep chaining.
     */
    @Override
    public CustomerSupportContactItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CustomerSupportContactItemModel_ dividerVisible(boolean dividerVisible) {
        // Lets Epoxy reject a change made to the model once a controller has added it.
        onMutation();
        setDividerVisible(dividerVisible);
        return this;
    }

    @Override
    public CustomerSupportContactItemModel_ contactClickListener(
            CustomerSupportContactItemModel.OnContactClickedListener contactClickListener) {
        onMutation();
        setContactClickListener(contactClickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_customer_support_contact_item;
    }

    @Override
    protected CustomerSupportContactItemModel.ViewHolder createNewHolder(ViewParent parent) {
        return new CustomerSupportContactItemModel.ViewHolder();
    }
}
