package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request-send-tan request: the way the TAN is to be sent.
 */
public class PostUserActionRequestSendTanParams {
    @SerializedName("sendOption")
    private TanSendOption sendOption;

    public void setSendOption(TanSendOption sendOption) {
        this.sendOption = sendOption;
    }
}
