/*
 * Request part built by chained setters that each return this. The boxed Boolean fields stay null
 * until set. Gson by default omits null fields, so an unset check is left out of the JSON rather
 * than sent as false.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which checks of the identity document passed.
 */
public class IdDocumentValidity {
    @SerializedName("dateOfBirthValid")
    private Boolean dateOfBirthValid;
    @SerializedName("dateOfExpiryValid")
    private Boolean dateOfExpiryValid;
    @SerializedName("lastNameValid")
    private Boolean lastNameValid;
    @SerializedName("mrzValid")
    private Boolean mrzValid;
    /**
     * An overall flag set on its own; nothing here derives it from the other five fields.
     */
    @SerializedName("valid")
    private Boolean valid;
    @SerializedName("documentNumberValid")
    private Boolean documentNumberValid;

    /**
     * Accepts null, which removes the field from the written JSON again.
     */
    public IdDocumentValidity dateOfBirthValid(Boolean dateOfBirthValid) {
        this.dateOfBirthValid = dateOfBirthValid;
        return this;
    }

    public IdDocumentValidity dateOfExpiryValid(Boolean dateOfExpiryValid) {
        this.dateOfExpiryValid = dateOfExpiryValid;
        return this;
    }

    public IdDocumentValidity lastNameValid(Boolean lastNameValid) {
        this.lastNameValid = lastNameValid;
        return this;
    }

    public IdDocumentValidity mrzValid(Boolean mrzValid) {
        this.mrzValid = mrzValid;
        return this;
    }

    public IdDocumentValidity valid(Boolean valid) {
        this.valid = valid;
        return this;
    }

    public IdDocumentValidity documentNumberValid(Boolean documentNumberValid) {
        this.documentNumberValid = documentNumberValid;
        return this;
    }
}
