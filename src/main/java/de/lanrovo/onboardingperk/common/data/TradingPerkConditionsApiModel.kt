/*
 * Nested data classes describe a trading perk's conditions: a next-step card with its action, and
 * an optional explainer with steps, a button, two boxes and small print. They only hold data.
 * Nullable fields may be absent, but non-null fields, including deprecated ones such as header,
 * must always be supplied.
 */
package de.lanrovo.onboardingperk.common.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class TradingPerkConditionsApiModel(
    @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
    val instrumentId: String?,
    val nextStepCard: NextStepCard,
    val explainer: Explainer?,
    @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
    val header: String,
    @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
    val subHeader: String,
    @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
    val sectionHeader: String,
) {

    /**
     * Only bannerImageSmall is nullable of the two banners, so bannerImageLarge must always be
     * given.
     */
    @Keep
    data class NextStepCard(
        val title: String,
        val description: String,
        val callToAction: String,
        @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
        val color: Color,
        @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
        val expiresAt: Long?,
        val action: AttributeAction,
        @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
        val iconUrl: String?,
        @Deprecated("No longer used in NextGen. To be discontinued after NextGen release.")
        val backgroundImageUrl: String,
        val bannerImageSmall: String?,
        val bannerImageLarge: String,
    ) {
        /**
         * Renaming a constant changes what name-based lookups such as valueOf match.
         */
        @Keep
        enum class Color {
            STOCK_BLUE,
            DERIVATIVE_GREEN,
            SAVINGSPLAN_RED,
            CRYPTO_PURPLE,
            BACKGROUND3
        }
    }

    /**
     * Deprecated footer points to smallprint through ReplaceWith, and both may be null. firstBox
     * and secondBox are nullable independently, so either can be shown alone.
     */
    @Keep
    data class Explainer(
        val steps: List<TradingPerkStep>,
        val nextStepButton: NextStepButton,
        @Deprecated("No longer used", ReplaceWith("smallprint"))
        val footer: String?,
        val smallprint: SmallPrint?,
        val headerImage: String,
        val title: String,
        val firstBox: Box?,
        val secondBox: Box?,
    ) {
        @Keep
        data class Box(
            val title: String,
            val value: String,
        )

        /**
         * Each step pairs one Icon constant with its title and description.
         */
        @Keep
        data class TradingPerkStep(
            val icon: Icon,
            val title: String,
            val description: String,
        ) {
            @Keep
            enum class Icon {
                BULLET,
                CHECK_MARK,
                PRESENT
            }
        }

        @Keep
        data class NextStepButton(
            val label: String,
            val action: AttributeAction,
        )

        /**
         * The documents list is not nullable but may be empty.
         */
        @Keep
        data class SmallPrint(
            val text: String,
            val documents: List<Document>,
        )

        @Keep
        data class Document(
            val title: String,
            val url: String,
        )
    }
}
