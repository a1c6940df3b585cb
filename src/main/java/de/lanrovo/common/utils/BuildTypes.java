/*
 * Holds a single INSTANCE that exposes the static list of build type names counted as internal.
 */
package de.lanrovo.common.utils;

import kotlin.collections.CollectionsKt;

public final class BuildTypes {
    public static final BuildTypes INSTANCE = new BuildTypes();

    public static final java.util.List<String> INTERNAL_BUILDS =
            CollectionsKt.listOf(new String[]{"debug", "internal"});
    private BuildTypes() {}

    /**
     * Returns the same static list on every call; no copy is made.
     */
    public final java.util.List<String> getINTERNAL_BUILDS() {
        return INTERNAL_BUILDS;
    }
}
