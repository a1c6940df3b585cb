/*
 * Epoxy controller that renders one slider card per experience entry. Assigning the entry list
 * triggers a model rebuild, and both click listeners are passed unchanged to every card.
 */
package de.lanrovo.app.ui.registration.experience.controllers

import de.lanrovo.app.ui.registration.experience.listmodels.ExperienceSliderEntryModel
import de.lanrovo.app.ui.registration.experience.listmodels.ExperienceSliderEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel

import javax.inject.Inject

class RegistrationExperienceController @Inject constructor() : TREpoxyController() {

    var experienceSliderEntries: List<ExperienceModel.SliderEntry>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Setting a listener does not call requestModelBuild, so listeners should be assigned before
     * the entries; otherwise the change only appears on the next rebuild.
     */
    var onCardInfoClickListener: ExperienceSliderEntryModel.CardInfoClickListener? = null
    var onExperienceLevelClickListener: ExperienceSliderEntryModel.ExperienceLevelClickListener? = null

    override fun buildModels() {
        // A null list builds no models. Ids come from the position, for example the third entry
        // gets introSliderItem2, so Epoxy matches cards by index, not by content.
        experienceSliderEntries?.forEachIndexed { i, entry ->
            add(
                    ExperienceSliderEntryModel_()
                            .id("introSliderItem$i")
                            .type(entry.type)
                            .selectedExperienceLevel(entry.selectedExperienceLevel)
                            .onExperienceLevelClickListener(onExperienceLevelClickListener)
                            .onCardInfoClickListener(onCardInfoClickListener)
            )
        }
    }
}
