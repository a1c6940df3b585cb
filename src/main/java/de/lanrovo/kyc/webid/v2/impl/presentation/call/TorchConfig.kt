package de.lanrovo.kyc.webid.v2.impl.presentation.call

/**
 * Whether the torch lights the document during the call, as its button shows it. A call starts
 * with the torch off.
 */
data class TorchConfig(val status: TorchStatus) {
    enum class TorchStatus { ON, OFF }

    companion object {
        fun getInitialStatus(): TorchStatus = TorchStatus.OFF
    }
}
