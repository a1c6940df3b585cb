package de.lanrovo.common.feature.flag

/**
 * Price alarm screens on coroutines instead of Rx; off in release.
 */
object CoroutinesPriceAlarmFeature : FeatureFlag {
    override fun getDefaultValueRelease(): Boolean = false
}
