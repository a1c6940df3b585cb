/*
 * Models the choices on the registration experience screen: a product type, a level whose
 * constructor gives it a lowercase text form, and a dialog kind. SliderEntry pairs a type with a
 * level.
 */
package de.lanrovo.presentation.viewmodels.registration.experience.entities

sealed class ExperienceModel {
    sealed class ExperienceType {
        object Funds : ExperienceType()
        object Stocks : ExperienceType()
        object Derivatives : ExperienceType()
        object Cryptos : ExperienceType()
    }

    sealed class ExperienceLevel(val name: String) {
        object Expert : ExperienceLevel("expert")
        object Intermediate : ExperienceLevel("intermediate")
        object Novice : ExperienceLevel("novice")
    }

    sealed class DialogType {
        object FundsInfoDialog : DialogType()
        object StocksInfoDialog : DialogType()
        object DerivativesInfoDialog : DialogType()
        object CryptosInfoDialog : DialogType()
    }

    /**
     * The level is nullable, so an entry can exist before any level is set; as a data class,
     * entries compare equal by type and level.
     */
    data class SliderEntry(
        val type: ExperienceType,
        val selectedExperienceLevel: ExperienceLevel?,
    ) : ExperienceModel()
}
