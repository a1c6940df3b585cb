/*
 * Describes the chainable setters for an experience card list model; each returns the builder, so
 * a card's id, experience type, selected level and both click listeners can be set in one
 * expression.
 */
package de.lanrovo.app.ui.registration.experience.listmodels;

import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel;

public interface ExperienceSliderEntryModelBuilder {
  ExperienceSliderEntryModelBuilder id(CharSequence key);

  ExperienceSliderEntryModelBuilder type(ExperienceModel.ExperienceType type);

  ExperienceSliderEntryModelBuilder selectedExperienceLevel(
      ExperienceModel.ExperienceLevel selectedExperienceLevel);

  ExperienceSliderEntryModelBuilder onExperienceLevelClickListener(
      ExperienceSliderEntryModel.ExperienceLevelClickListener onExperienceLevelClickListener);

  ExperienceSliderEntryModelBuilder onCardInfoClickListener(
      ExperienceSliderEntryModel.CardInfoClickListener onCardInfoClickListener);
}
