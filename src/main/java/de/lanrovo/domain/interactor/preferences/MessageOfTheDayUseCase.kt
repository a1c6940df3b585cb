/*
 * Tracks, per message ID, whether a message of the day has been read; markAsRead writes the flag
 * in PreferenceRepository that hasBeenRead reads back.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class MessageOfTheDayUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    fun hasBeenRead(messageId: String): Boolean {
        return preferenceRepository.getMessageOfTheDay(messageId)
    }

    fun markAsRead(messageId: String) {
        preferenceRepository.setMessageOfTheDay(messageId)
    }
}
