/*
 * Injectable class that receives a PreferenceRepository through its constructor and declares no
 * other members.
 */
package de.lanrovo.waitinglist.domain.interactor

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository

import javax.inject.Inject

class MessageOfTheDayUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
)
