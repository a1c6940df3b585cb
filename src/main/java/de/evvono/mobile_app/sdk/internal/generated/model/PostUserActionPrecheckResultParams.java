/*
 * Request body assembled by chained setters, each returning this. Gson nests the three objects as
 * JSON objects. Any left unset stays null and is omitted under default Gson settings.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the precheck-result request: the user and the document read on the device.
 */
public class PostUserActionPrecheckResultParams {
    @SerializedName("user")
    private User user;
    @SerializedName("idDocument")
    private IdDocument idDocument;
    @SerializedName("idDocumentValidity")
    private IdDocumentValidity idDocumentValidity;

    /**
     * Stores the reference given; the User is not copied.
     */
    public PostUserActionPrecheckResultParams user(User user) {
        this.user = user;
        return this;
    }

    public PostUserActionPrecheckResultParams idDocument(IdDocument idDocument) {
        this.idDocument = idDocument;
        return this;
    }

    public PostUserActionPrecheckResultParams idDocumentValidity(IdDocumentValidity idDocumentValidity) {
        this.idDocumentValidity = idDocumentValidity;
        return this;
    }
}
