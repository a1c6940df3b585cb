/*
 * Maps each camera API version constant to an integer and back, using a lookup table filled once
 * when the enum class is initialized.
 */
package de.evvono.mobile_app.sdk.domain.videocall;

import java.util.HashMap;
import java.util.Map;

/**
 * Supported Camera API versions.
 */
public enum ECameraApiVersion {

    VERSION_1(1),
    VERSION_2(2);

    private static Map map = new HashMap<>();

    static {
        for (ECameraApiVersion ecameraApiVersion: values()) {
            map.put(ecameraApiVersion.value, ecameraApiVersion);
        }
    }

    private final int value;

    private ECameraApiVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks the number up in the table built by the static block: 2 yields VERSION_2, while 3
     * throws IllegalArgumentException.
     */
    public static ECameraApiVersion valueOf(int value) {

        if (!map.containsKey(value)) {
            throw new IllegalArgumentException("Invalid api version value " + value + "!");
        }

        return (ECameraApiVersion) map.get(value);
    }
}
