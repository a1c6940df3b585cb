package de.lanrovo.common.feature.flag

/**
 * App-wide flags of the main screen.
 */
enum class FeatureFlags(private val defaultValueRelease: Boolean) : FeatureFlag {
    SCREENSHOT_PROTECTION(false);

    override fun getDefaultValueRelease(): Boolean = defaultValueRelease
}
