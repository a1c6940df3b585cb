package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * The configuration part of a user action: the test mode, when the server runs one.
 */
public class ModelConfiguration {
    /**
     * TANs that end a test ident call at once, with success or without.
     */
    public static class TestMode {
        @SerializedName("tanToSkipSuccessfulIdentCall")
        private String tanToSkipSuccessfulIdentCall;
        @SerializedName("tanToSkipUnsuccessfulIdentCall")
        private String tanToSkipUnsuccessfulIdentCall;

        public String getTanToSkipSuccessfulIdentCall() {
            return tanToSkipSuccessfulIdentCall;
        }

        public String getTanToSkipUnsuccessfulIdentCall() {
            return tanToSkipUnsuccessfulIdentCall;
        }
    }

    @SerializedName("testMode")
    private TestMode testMode;

    public TestMode getTestMode() {
        return testMode;
    }
}
