package de.lanrovo.common.feature.flag

/**
 * Flags of the Compose main screen.
 */
enum class ComposeFeatureFlags(private val defaultValueRelease: Boolean) : FeatureFlag {
    NAVIGATION_TREE_HOST(false);

    override fun getDefaultValueRelease(): Boolean = defaultValueRelease
}
