/*
 * Epoxy list-row model for one document-type entry. The builder methods route to the *Chained
 * setters, which call onMutation() before storing the UI model or click listener, so Epoxy can
 * flag a change made after the model has gone to a controller. createNewHolder and
 * getDefaultLayout give Epoxy the holder and the item_document_type_entry layout, and the bind
 * hooks pass the row on to the bound and unbound listeners when they are set. equals and hashCode
 * compare the UI model by value but each listener only by whether it is set.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel;

public class DocumentTypeEntryEpoxyModel_ extends DocumentTypeEntryEpoxyModel implements GeneratedModel<DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder>, DocumentTypeEntryEpoxyModelBuilder {
    /**
     * Each of these four hooks stays null until set; handlePostBind and unbind call theirs only
     * when non-null, and equals and hashCode look only at whether each one is set.
     */
    private OnModelBoundListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public DocumentTypeEntryEpoxyModel_ entryClickListener(DocumentTypeEntryEpoxyModel.OnDocumentTypeClickedListener onDocumentTypeClickedListener) {
        entryClickListenerChained(onDocumentTypeClickedListener);
        return this;
    }

    /**
     * Overrides the base id(long) signature, so it returns the base EpoxyModel type instead of
     * this builder type; it still stores the id through idLong.
     */
    @Override
    public EpoxyModel<DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public DocumentTypeEntryEpoxyModel_ id(Number... ids) {
        idNumbers(ids);
        return this;
    }

    @Override
    public DocumentTypeEntryEpoxyModel_ uiModel(DocumentTypeEntryUiModel documentTypeEntryUiModel) {
        uiModelChained(documentTypeEntryUiModel);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_document_type_entry;
    }

    /**
     * Nothing runs before binding in this model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder documentTypeEntryViewHolder, int position) {
    }

    /**
     * Runs once the row is bound; i is the adapter position, passed unchanged to the bound
     * listener.
     */
    @Override
    public void handlePostBind(DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder documentTypeEntryViewHolder, int i) {
        OnModelBoundListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, documentTypeEntryViewHolder, i);
        }
    }

    @Override
    public void unbind(DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder documentTypeEntryViewHolder) {
        // The parent unbind runs first, so its cleanup is finished before the unbound listener is
        // told.
        super.unbind(documentTypeEntryViewHolder);
        OnModelUnboundListener<DocumentTypeEntryEpoxyModel_, DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, documentTypeEntryViewHolder);
        }
    }

    public DocumentTypeEntryEpoxyModel_ uiModelChained(DocumentTypeEntryUiModel documentTypeEntryUiModel) {
        // onMutation() must come before the write so that a change to a model already handed to a
        // controller is caught before the field changes.
        onMutation();
        this.uiModel = documentTypeEntryUiModel;
        return this;
    }

    public DocumentTypeEntryEpoxyModel_ entryClickListenerChained(DocumentTypeEntryEpoxyModel.OnDocumentTypeClickedListener onDocumentTypeClickedListener) {
        onMutation();
        // The listener lives in the parent and is read back through getEntryClickListener, which
        // equals, hashCode and toString use.
        super.setEntryClickListener(onDocumentTypeClickedListener);
        return this;
    }

    public DocumentTypeEntryEpoxyModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public DocumentTypeEntryEpoxyModel_ idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    protected DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder createNewHolder(ViewParent parent) {
        return new DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder();
    }

    @Override
    public boolean equals(Object obj) {
        // Same instance short-circuits; a model of another class, or one whose parent equality
        // fails, is never equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DocumentTypeEntryEpoxyModel_) || !super.equals(obj)) {
            return false;
        }
        DocumentTypeEntryEpoxyModel_ documentTypeEntryEpoxyModel_ = (DocumentTypeEntryEpoxyModel_) obj;
        // Listeners are compared only by null-ness, so two rows with different listener instances
        // still count as equal and a new lambda alone does not force a rebind.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (documentTypeEntryEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (documentTypeEntryEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (documentTypeEntryEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (documentTypeEntryEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        DocumentTypeEntryUiModel documentTypeEntryUiModel = this.uiModel;
        // Null-safe check: two null UI models are equal; otherwise DocumentTypeEntryUiModel.equals
        // decides.
        if (documentTypeEntryUiModel == null ? documentTypeEntryEpoxyModel_.uiModel != null : !documentTypeEntryUiModel.equals(documentTypeEntryEpoxyModel_.uiModel)) {
            return false;
        }
        return (getEntryClickListener() == null) == (documentTypeEntryEpoxyModel_.getEntryClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Folds super.hashCode() with 1 or 0 per listener using factor 31, matching equals; with
        // all four listeners null this is super.hashCode() times 31^5, that is 28629151.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        DocumentTypeEntryUiModel documentTypeEntryUiModel = this.uiModel;
        return ((hashCode + (documentTypeEntryUiModel != null ? documentTypeEntryUiModel.hashCode() : 0)) * 31) + (getEntryClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Shows the UI model and click listener, then appends the parent's own string.
        return "DocumentTypeEntryEpoxyModel_{uiModel=" + this.uiModel + ", entryClickListener=" + getEntryClickListener() + "}" + super.toString();
    }
}
