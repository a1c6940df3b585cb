package com.welrora.core;

/**
 * Enum class to define the gender of the user
 */
public enum Gender {
    /**
     * Declaration order sets ordinals; keep UNKNOWN last unless ordinals are unused.
     */
    MALE,
    FEMALE,
    UNKNOWN;
}
