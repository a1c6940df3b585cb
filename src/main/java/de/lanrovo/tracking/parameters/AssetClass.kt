package de.lanrovo.tracking.parameters

/** The asset class whose experience a screen asks about, as it is tracked. */
enum class AssetClass(val value: String) {
    FUNDS("funds"),
    STOCKS("stocks"),
    DERIVATIVES("derivatives"),
}
