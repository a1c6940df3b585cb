/*
 * Gson request model whose fluent setters each store one field and return this, so a caller fills
 * it in one chained expression before Gson writes the keys named by @SerializedName.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the self-ident pass step: the user, the document and its images.
 */
public class PutSelfIdentPassStepParams {
    /**
     * Fields never set stay null; no setter checks its argument.
     */
    @SerializedName("user")
    private User user;
    @SerializedName("idDocument")
    private IdDocument idDocument;
    @SerializedName("idDocumentValidity")
    private IdDocumentValidity idDocumentValidity;
    @SerializedName("images")
    private List<SelfIdentImage> images;

    public PutSelfIdentPassStepParams user(User user) {
        this.user = user;
        return this;
    }

    public PutSelfIdentPassStepParams idDocument(IdDocument idDocument) {
        this.idDocument = idDocument;
        return this;
    }

    public PutSelfIdentPassStepParams idDocumentValidity(IdDocumentValidity idDocumentValidity) {
        this.idDocumentValidity = idDocumentValidity;
        return this;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list before serialization
     * show up in the body.
     */
    public PutSelfIdentPassStepParams images(List<SelfIdentImage> images) {
        this.images = images;
        return this;
    }
}
