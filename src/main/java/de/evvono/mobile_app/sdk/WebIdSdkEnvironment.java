/*
 * Describes a target server as an HTTPS base URL plus certificate pinning keys, both validated at
 * construction.
 */
package de.evvono.mobile_app.sdk;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebIdSdkEnvironment {

    private final URI url;
    private final String[] pinningShaKeys;

    public WebIdSdkEnvironment(URI url, String... pinningShaKeys){
        if(url == null) throw new AssertNotNullArgumentException("url");
        // The scheme must equal "https" exactly, so "http" or "HTTPS" URLs are rejected.
        if(!"https".equals(url.getScheme())) throw new IllegalArgumentException("url must be an HTTPS URL!");
        List<String> keyList = new ArrayList<>();
        // Each key is trimmed and kept only if prefixed "sha256/" or "sha1/"; others are dropped
        // silently, and a null element fails on trim.
        for(String keyItem : pinningShaKeys){
            String key = keyItem.trim();
            if(!key.isEmpty() && (key.startsWith("sha256/") || key.startsWith("sha1/"))) keyList.add(key);
        }
        // Throws when no key survives filtering, for example when every entry starts with "md5/".
        if(keyList.size() == 0) throw new AssertNotEmptyArgumentException("pinningShaKeys");
        this.pinningShaKeys = keyList.toArray(new String[0]);
        this.url = url;
    }

    public URI getUrl() {
        return url;
    }

    public String[] getPinningShaKeys() {
        return pinningShaKeys;
    }
}
