/*
 * Lists five instrument kinds, and each one carries its lowercase string, so CRYPTO holds
 * "crypto".
 */
package de.lanrovo.domain.model.instrument

enum class InstrumentType(val type: String) {
    STOCK("stock"),
    FUND("fund"),
    DERIVATIVE("derivative"),
    CRYPTO("crypto"),
    SYNTHETIC("synthetic")
}
