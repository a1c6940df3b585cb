package de.lanrovo.common.feature.flag

/**
 * Payment method screens on coroutines instead of Rx; off in release.
 */
object PaymentMethodsCoroutinesFeature : FeatureFlag {
    override fun getDefaultValueRelease(): Boolean = false
}
