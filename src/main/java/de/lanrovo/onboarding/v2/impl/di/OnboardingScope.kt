package de.lanrovo.onboarding.v2.impl.di

/**
 * Scope marker of the onboarding graph: what is contributed to it lives as long as one
 * OnboardingComponent.
 */
abstract class OnboardingScope private constructor()
