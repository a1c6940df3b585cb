/*
 * Chainable setters for the attachment model that Epoxy renders. Each one runs onMutation, stores
 * its value and returns the model, so a controller can set all of them in one expression; the
 * overrides pick the layout to inflate and give each view a new holder.
 */
package de.lanrovo.customersupport.contact.attachment;

import android.view.ViewParent;

import de.lanrovo.customersupport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The model that Epoxy generates for AttachmentItemModel: one attached file, with its thumbnail and remove button.
 */
public class AttachmentItemModel_ extends AttachmentItemModel {

    /**
     * Epoxy derives the model's id from both the key and the number, so two models with the same
     * key but different numbers stay apart.
     */
    @Override
    public AttachmentItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public AttachmentItemModel_ filePath(String filePath) {
        onMutation();
        setFilePath(filePath);
        return this;
    }

    public AttachmentItemModel_ fileName(String fileName) {
        onMutation();
        setFileName(fileName);
        return this;
    }

    public AttachmentItemModel_ isImage(boolean isImage) {
        onMutation();
        // Unlike the other setters, this one writes the field directly.
        this.isImage = isImage;
        return this;
    }

    public AttachmentItemModel_ onRemoveClickListener(Function1<String, Unit> onRemoveClickListener) {
        onMutation();
        setOnRemoveClickListener(onRemoveClickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.attachment_item;
    }

    @Override
    protected AttachmentItemModel.ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }
}
