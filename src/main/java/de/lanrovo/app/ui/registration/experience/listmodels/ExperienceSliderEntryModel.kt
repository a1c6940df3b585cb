/*
 * Renders one card of the experience slider for a single instrument type: a headline, a tappable
 * description and three level buttons. Epoxy calls bind with a holder whose views were looked up
 * once in bindView. Bind then fills the texts and wires click listeners that report the card's
 * type to the two listener interfaces. It also colors the buttons and indicators. The type field
 * must be set before binding, and the selected level decides which single button gets the type's
 * accent color.
 */
package de.lanrovo.app.ui.registration.experience.listmodels

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.ExperienceIndicatorView
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceLevel.Expert
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceLevel.Intermediate
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceLevel.Novice
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceType.Cryptos
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceType.Derivatives
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceType.Funds
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel.ExperienceType.Stocks
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

/**
 * The fields are plain vars set by the caller and read only inside bind, so changing them has no
 * effect on a view that is already bound until it is bound again.
 */
abstract class ExperienceSliderEntryModel :
    EpoxyModelWithHolder<ExperienceSliderEntryModel.ExperienceSliderEntryViewHolder>() {

    /**
     * Called with this card's type; when null, taps on the description do nothing.
     */
    var onCardInfoClickListener: CardInfoClickListener? = null

    /**
     * Receives the tapped level together with this card's type; when null, the three buttons do
     * nothing.
     */
    var onExperienceLevelClickListener: ExperienceLevelClickListener? = null

    /**
     * The level whose button is drawn in the accent color; null leaves all three buttons in the
     * normal color.
     */
    var selectedExperienceLevel: ExperienceModel.ExperienceLevel? = null

    /**
     * Must be assigned before bind reads it; an unassigned type throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: ExperienceModel.ExperienceType

    /**
     * Listeners are replaced on every bind, so each one captures the current type rather than the
     * type of an earlier item that used this recycled holder.
     */
    override fun bind(holder: ExperienceSliderEntryViewHolder) = with(holder) {
        textHeadline.text = getHeadline(textHeadline.context, type)
        textDescription.text = getDescription(textHeadline.context, type)
        textDescription.setOnClickListener { onCardInfoClickListener?.onClick(type) }

        buttonExpert.setOnClickListener { onExperienceLevelClickListener?.onClick(Expert, type) }
        buttonIntermediate.setOnClickListener {
            onExperienceLevelClickListener?.onClick(Intermediate, type)
        }
        buttonNovice.setOnClickListener { onExperienceLevelClickListener?.onClick(Novice, type) }

        // The normal color is resolved from the theme attribute through the holder's context on
        // each bind.
        val colorNormal = context.resolveColorAttribute(R.attr.colorOnSecondary)
        // All buttons are reset first because the holder may be reused. Without this, a button
        // selected on a previous card would keep its accent. Example: card A had Expert selected
        // and card B has Novice; after the reset only Novice is accented.
        clearTextStates(colorNormal)
        clearIndicatorStates(colorNormal)

        // getAccentColor returns a resource id, which getColorCompat turns into a color int.
        val accentColor = context.getColorCompat(getAccentColor(type))
        // This overwrites the normal color set just above, so every indicator ends up in the
        // accent color whatever level is selected.
        setIndicatorStates(accentColor)

        // At most one button is accented, since selectedExperienceLevel holds a single value.
        when (selectedExperienceLevel) {
            Expert -> buttonExpert.setTextColor(accentColor)
            Intermediate -> buttonIntermediate.setTextColor(accentColor)
            Novice -> buttonNovice.setTextColor(accentColor)
            null -> Unit
        }

        dividerHeadlineDecorator.setBackgroundColor(accentColor)
    }

    private fun ExperienceSliderEntryViewHolder.clearTextStates(@ColorInt color: Int) {
        buttonExpert.setTextColor(color)
        buttonIntermediate.setTextColor(color)
        buttonNovice.setTextColor(color)
    }

    private fun ExperienceSliderEntryViewHolder.clearIndicatorStates(@ColorInt color: Int) {
        experienceIndicatorExpert.indicatorActiveColor = color
        experienceIndicatorIntermediate.indicatorActiveColor = color
        experienceIndicatorNovice.indicatorActiveColor = color
    }

    private fun ExperienceSliderEntryViewHolder.setIndicatorStates(@ColorInt color: Int) {
        experienceIndicatorExpert.indicatorActiveColor = color
        experienceIndicatorIntermediate.indicatorActiveColor = color
        experienceIndicatorNovice.indicatorActiveColor = color
    }

    /**
     * Returns a color resource id, not a color int; the caller must resolve it.
     */
    @ColorRes
    private fun getAccentColor(type: ExperienceModel.ExperienceType) =
        when (type) {
            Funds -> R.color.registration_experience_card_fund
            Stocks -> R.color.registration_experience_card_stock
            Derivatives -> R.color.registration_experience_card_derivatives
            Cryptos -> R.color.registration_experience_card_crypto
        }

    private fun getHeadline(context: Context, type: ExperienceModel.ExperienceType) =
        when (type) {
            Funds -> context.getString(R.string.onboarding_experience_instr_type_fund_title)
            Stocks -> context.getString(R.string.onboarding_experience_instr_type_stock_title)
            Derivatives -> context.getString(R.string.onboarding_experience_instr_type_deriv_title)
            Cryptos -> context.getString(R.string.onboarding_experience_instr_type_crypto_title)
        }

    /**
     * Each type's description resource goes to getSpannable together with that type's link text
     * after withClick. The result is typed as CharSequence so any spans reach the TextView.
     */
    private fun getDescription(context: Context, type: ExperienceModel.ExperienceType): CharSequence =
        when (type) {
            Funds -> context.getSpannable(
                R.string.onboarding_experience_instr_type_fund_desc, context.getString(R.string.onboarding_experience_instr_type_fund_link).withClick())
            Stocks -> context.getSpannable(
                R.string.onboarding_experience_instr_type_stock_desc, context.getString(R.string.onboarding_experience_instr_type_stock_link).withClick())

            Derivatives -> context.getSpannable(
                R.string.onboarding_experience_instr_type_deriv_desc, context.getString(R.string.onboarding_experience_instr_type_deriv_link).withClick())

            Cryptos -> context.getSpannable(
                R.string.onboarding_experience_instr_type_crypto_desc, context.getString(R.string.onboarding_experience_instr_type_crypto_link).withClick())
        }

    /**
     * Views are looked up once in bindView and cached here, so bind needs no repeated findViewById
     * calls. Every field is lateinit and valid only after bindView has run.
     */
    class ExperienceSliderEntryViewHolder : EpoxyHolder() {
        lateinit var context: Context
        lateinit var textHeadline: TextView
        lateinit var textDescription: TextView
        lateinit var buttonExpert: Button
        lateinit var buttonIntermediate: Button
        lateinit var buttonNovice: Button
        lateinit var experienceIndicatorExpert: ExperienceIndicatorView
        lateinit var experienceIndicatorIntermediate: ExperienceIndicatorView
        lateinit var experienceIndicatorNovice: ExperienceIndicatorView
        lateinit var dividerHeadlineDecorator: View

        override fun bindView(itemView: View) = with(itemView) {
            // The qualified this is needed because inside with(itemView) a bare context resolves
            // to the View's own read-only context, not this holder's field.
            this@ExperienceSliderEntryViewHolder.context = itemView.context
            textHeadline = findViewById(R.id.textCardHeadline)
            textDescription = findViewById(R.id.textCardDescription)
            buttonExpert = findViewById(R.id.buttonExpert)
            buttonIntermediate = findViewById(R.id.buttonIntermediate)
            buttonNovice = findViewById(R.id.buttonNovice)
            experienceIndicatorExpert = findViewById(R.id.experienceIndicatorExpert)
            experienceIndicatorIntermediate = findViewById(R.id.experienceIndicatorIntermediate)
            experienceIndicatorNovice = findViewById(R.id.experienceIndicatorNovice)
            dividerHeadlineDecorator = findViewById(R.id.dividerHeadlineDecorator)
        }
    }

    /**
     * Level and type are passed together because one listener instance may serve every card.
     */
    interface ExperienceLevelClickListener {
        fun onClick(
            level: ExperienceModel.ExperienceLevel,
            type: ExperienceModel.ExperienceType
        )
    }

    /**
     * Fired by a tap anywhere on the description text, not only on the link part.
     */
    interface CardInfoClickListener {
        fun onClick(type: ExperienceModel.ExperienceType)
    }
}
