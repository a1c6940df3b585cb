/*
 * Picks the app language by matching the device languages against the injected list of supported
 * ones.
 */
package de.lanrovo.local.managers

import de.lanrovo.data.managers.LocaleManager
import javax.inject.Inject
import javax.inject.Named

internal class DefaultLocaleManager @Inject constructor(
    private val getAcceptedLanguagesUseCase: GetAcceptedLanguagesUseCase,
    @Named("appSupportedLocales") private val supportedLocales: Array<String>,
) : LocaleManager {

    /**
     * intersect keeps the device order, so device [fr, de] with supported [en, de] gives de, and
     * no overlap gives en.
     */
    override fun getSupportedLanguage(): String =
        getAcceptedLanguagesUseCase()
            .intersect(supportedLocales.toList())
            .firstOrNull() ?: "en"
}
