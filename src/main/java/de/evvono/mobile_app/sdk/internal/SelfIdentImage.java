/*
 * Describes one image as a file reference, a MIME type string and an EImageType value. All three
 * are stored as given without checks and read back through getters.
 */
package de.evvono.mobile_app.sdk.internal;

import java.io.File;

public class SelfIdentImage {
    public SelfIdentImage(File file, String mimeType, EImageType imageType) {
        this.mimeType = mimeType;
        this.file = file;
        this.imageType = imageType;
    }

    private String mimeType;
    private File file;
    private EImageType imageType;

    public String getMimeType() {
        return mimeType;
    }
    public File getFile() { return file;}

    public EImageType getImageType() {
        return imageType;
    }
}
