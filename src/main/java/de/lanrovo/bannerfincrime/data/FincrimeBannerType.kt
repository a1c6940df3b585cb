/*
 * Fincrime banner kinds; Gson matches JSON strings against these constant names exactly.
 */
package de.lanrovo.bannerfincrime.data

import androidx.annotation.Keep

@Keep
enum class FincrimeBannerType {
    DEFAULT,
    DATE
}
