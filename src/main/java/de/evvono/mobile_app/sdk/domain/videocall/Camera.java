package de.evvono.mobile_app.sdk.domain.videocall;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/**
 * Provides a single camera.
 */
public final class Camera {

    private final ECameraApiVersion apiVersion;
    private final String deviceName;
    private final ECameraFacingType facingType;

    /**
     * Creates a new camera information or fails with a appropriate exception on invalid arguments.
     *
     * @param deviceName   camera device name
     * @param apiVersion   api version
     * @param cameraFacing camera view direction
     */
    public Camera(String deviceName, ECameraApiVersion apiVersion, ECameraFacingType cameraFacing) {

        // Null and blank names are rejected separately so the exception tells which rule failed; a
        // name of only whitespace counts as empty.
        if (deviceName == null) {
            throw new AssertNotNullArgumentException("deviceName");
        } else if (deviceName.trim().isEmpty()) {
            throw new AssertNotEmptyArgumentException("deviceName");
        }

        if (apiVersion == null) {
            throw new AssertNotNullArgumentException("apiVersion");
        }

        if (cameraFacing == null) {
            throw new AssertNotNullArgumentException("facingType");
        }

        // Fields are final and assigned only after every check passes, so no getter ever returns
        // null and the device name is never blank.
        this.deviceName = deviceName;
        this.apiVersion = apiVersion;
        this.facingType = cameraFacing;
    }

    /**
     * Returns the camera device name. This is the internal used identifier.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the camera api version as supported by the Android device.
     */
    public ECameraApiVersion getApiVersion() {
        return apiVersion;
    }

    /**
     * Returns the camera view facing type.
     */
    public ECameraFacingType getFacingType() {
        return facingType;
    }
}
