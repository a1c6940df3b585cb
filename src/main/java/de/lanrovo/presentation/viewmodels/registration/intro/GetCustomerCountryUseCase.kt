/*
 * Resolves the customer's country for registration as a non-null Region from stored preferences
 * and the device's telephony service. Both sources are read on each invoke, with no caching.
 */
package de.lanrovo.presentation.viewmodels.registration.intro

import android.content.Context
import android.telephony.TelephonyManager
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.models.Region
import java.util.Locale
import javax.inject.Inject

class GetCustomerCountryUseCase @Inject constructor(
    private val context: Context,
    private val preferenceRepository: PreferenceRepository,
) {
    // Preferred country first, then the SIM's country, falling back to Germany.
    operator fun invoke(): Region {
        return preferenceRepository.getCustomerPreferredCountry() ?: extractCountryFromSim() ?: Region.DE
    }

    private fun extractCountryFromSim(): Region? {
        // Any exception, such as a missing service or a failed cast, becomes null, so invoke falls
        // through to the default.
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // simCountryIso is lowercase, so it is uppercased with Locale.ROOT to avoid
            // locale-specific casing before the lookup.
            Region.fromCountryCode(telephonyManager.simCountryIso.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            null
        }
    }
}
