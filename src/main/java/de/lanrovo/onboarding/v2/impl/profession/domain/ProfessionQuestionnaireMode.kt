/*
 * Two parcelable singleton questionnaire modes. Anvil contributes each one to a multibinding of
 * ProfessionQuestionnaireMode in OnboardingScope, so both can be injected together.
 */
package de.lanrovo.onboarding.v2.impl.profession.domain

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesMultibinding
import de.lanrovo.onboarding.v2.impl.di.OnboardingScope
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, Industry and Occupation are the only modes.
 */
sealed class ProfessionQuestionnaireMode : Parcelable {

    @Parcelize
    @ContributesMultibinding(boundType = ProfessionQuestionnaireMode::class, scope = OnboardingScope::class)
    object Industry : ProfessionQuestionnaireMode()

    @Parcelize
    @ContributesMultibinding(boundType = ProfessionQuestionnaireMode::class, scope = OnboardingScope::class)
    object Occupation : ProfessionQuestionnaireMode()
}
