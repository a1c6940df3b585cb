/*
 * Models each corporate action instruction section as one closed set of variants: a header with
 * title and status data, a selectable option with an optional icon and an action, a footer title,
 * or a field-less unknown placeholder. The nested SectionType enum pairs each of the three titled
 * variants with a lowercase string.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
sealed class CorporateInstructionsSectionApiModel {

    @Keep
    data class HeaderApiModel(
        val title: String,
        val data: TimelineHeaderDataApiModel,
    ) : CorporateInstructionsSectionApiModel()

    @Keep
    data class OptionApiModel(
        val title: String,
        val icon: String?,
        val selected: Boolean,
        val action: TimelineActionApiModel,
    ) : CorporateInstructionsSectionApiModel()

    @Keep
    data class FooterApiModel(
        val title: String,
    ) : CorporateInstructionsSectionApiModel()

    /**
     * Singleton with no fields, and the only variant without a SectionType entry.
     */
    @Keep
    object UnknownApiModel : CorporateInstructionsSectionApiModel()

    enum class SectionType {

        HEADER("header"),
        OPTION("option"),
        FOOTER("footer");

        val value: String

        constructor(value: String) {
            this.value = value
        }

        /**
         * Interpolation therefore yields "header" rather than "HEADER".
         */
        override fun toString(): String = value
    }
}
