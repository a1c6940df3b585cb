/*
 * Holds one PDF as a Base64 string, together with its file name and label.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

public class PdfDocument implements Serializable {

    private static final long serialVersionUID = -500843051311607179L;

    private String contentAsBase64;

    private String filename;

    private String label;

    /**
     * The content is stored as given: nothing here decodes it or checks that it is Base64, and
     * null is accepted for every field.
     */
    public PdfDocument(String contentAsBase64, String filename, String label) {
        this.contentAsBase64 = contentAsBase64;
        this.filename = filename;
        this.label = label;
    }

    public String getContentAsBase64() {
        return contentAsBase64;
    }

    public String getFilename() {
        return filename;
    }

    public String getLabel() {
        return label;
    }
}
