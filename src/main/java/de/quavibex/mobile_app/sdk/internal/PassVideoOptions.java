/*
 * Holds two options set once at construction: a recording-required flag and a maximum size.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

public class PassVideoOptions implements Serializable {

    private static final long serialVersionUID = -4845991610565095600L;

    private Boolean recordingRequired;

    private Integer maxSizeMB;

    /**
     * Both values are boxed and unchecked, so each getter can return null.
     */
    public PassVideoOptions(Boolean recordingRequired, Integer maxSizeMB) {
        this.recordingRequired = recordingRequired;
        this.maxSizeMB = maxSizeMB;
    }

    public Integer getMaxSizeMB() {
        return maxSizeMB;
    }

    public Boolean getRecordingRequired() {
        return recordingRequired;
    }
}
