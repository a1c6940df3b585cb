package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the self-ident portrait step: the portrait images.
 */
public class PutSelfIdentPortraitStepParams {
    @SerializedName("images")
    private List<SelfIdentImage> images;

    public PutSelfIdentPortraitStepParams images(List<SelfIdentImage> images) {
        this.images = images;
        return this;
    }
}
