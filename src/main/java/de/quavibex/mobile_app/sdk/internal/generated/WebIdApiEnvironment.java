/*
 * Checked description of an API endpoint: an HTTPS URI and the certificate pins for its host.
 */
package de.quavibex.mobile_app.sdk.internal.generated;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebIdApiEnvironment implements Serializable {

    private static final long serialVersionUID = 5621662625092158997L;

    private final URI url;

    private final String[] pinningShaKeys;

    public WebIdApiEnvironment(URI url, String... pinningShaKeys) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null!");
        }

        // A relative URI has no scheme and getScheme() returns null, which equals treats as a
        // mismatch, so such URIs are rejected too.
        if ("https".equals(url.getScheme()) == false) {
            throw new IllegalArgumentException("url must be an HTTPS URL!");
        }

        // Each pin is trimmed and kept only if it starts with sha256/ or sha1/, and others are
        // dropped without error. For example, " sha256/abc " is kept as "sha256/abc" and "md5/abc"
        // is skipped.
        List<String> pinningShaKeyList = new ArrayList<String>();
        for (String pinningShaKey : pinningShaKeys) {
            String pinningShaKeyTrimmed = pinningShaKey.trim();

            if (pinningShaKeyTrimmed.isEmpty() == false &&
                    (pinningShaKeyTrimmed.startsWith("sha256/") || pinningShaKeyTrimmed.startsWith("sha1/"))) {
                pinningShaKeyList.add(pinningShaKeyTrimmed); }
        }

        // The constructor fails only when no pin survives the filter, so one valid pin among
        // invalid ones is enough.
        if (pinningShaKeyList.size() == 0) {
            throw new IllegalArgumentException("pinningShaKeys cannot be empty!");
        }

        this.pinningShaKeys = pinningShaKeyList.toArray(new String[]{});
        this.url = url;
    }

    public String[] getPinningShaKeys() {
        return pinningShaKeys;
    }

    public URI getUrl() {
        return url;
    }
}
