/*
 * Chainable setters for the item that adds an attachment: Epoxy's id and the click callback, each
 * returning the model. The overrides pick the layout and a fresh holder.
 */
package de.lanrovo.customersupport.contact.attachment;

import android.view.ViewParent;

import de.lanrovo.customersupport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The model that Epoxy generates for AttachmentPlusItemModel: the item that adds an attachment.
 */
public class AttachmentPlusItemModel_ extends AttachmentPlusItemModel {

    @Override
    public AttachmentPlusItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public AttachmentPlusItemModel_ onAddClickListener(Function0<Unit> onAddClickListener) {
        // onMutation makes Epoxy reject a change once the model has been added to a controller.
        onMutation();
        setOnAddClickListener(onAddClickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.attachment_plus_item;
    }

    @Override
    protected AttachmentPlusItemModel.ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }
}
