/*
 * Validated, serializable server description: an HTTPS URI plus certificate pin strings, which the
 * constructor filters and requires to be non-empty.
 */
package de.quavibex.mobile_app.sdk;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebIdSdkEnvironment
        implements Serializable
{
    private static final long serialVersionUID = -7020841778773902750L;

    private final String[] pinningShaKeys;

    private final URI url;

    public WebIdSdkEnvironment(URI url, String... pinningShaKeys)
    {
        if (url == null)
        {
            throw new AssertNotNullArgumentException("url");
        }

        // The scheme must be exactly lowercase "https"; a URI without a scheme fails here too.
        if (!"https".equals(url.getScheme()))
        {
            throw new IllegalArgumentException("url must be an HTTPS URL!");
        }

        final List<String> pinningShaKeysList = new ArrayList<String>();
        // A null varargs array or a null element throws NullPointerException here.
        for (String shaKey : pinningShaKeys)
        {
            final String t = shaKey.trim();
            // Each entry is trimmed and kept only if it begins with sha256/ or sha1/, and the rest
            // are dropped without error; e.g. [" sha256/x ", "md5/y"] keeps only "sha256/x".
            if (!t.isEmpty() && (t.startsWith("sha256/") || t.startsWith("sha1/")))
            {
                pinningShaKeysList.add(t);
            }
        }

        if (pinningShaKeysList.size() == 0)
        {
            // Reached when no entry passed the filter, including when no keys were given at all.
            throw new AssertNotEmptyArgumentException("pinningShaKeys");
        }

        this.pinningShaKeys = pinningShaKeysList.toArray(new String[0]);
        this.url = url;
    }

    public String[] getPinningShaKeys()
    {
        // Returns the stored array itself, not a copy.
        return pinningShaKeys;
    }

    public URI getUrl()
    {
        return url;
    }
}
