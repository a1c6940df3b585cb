/*
 * Maps each entry point ID to a feature story record that carries the story's ID.
 */
package de.lanrovo.featurestories.data.config

import androidx.annotation.Keep

@Keep
data class FeatureStoryConfigurationApiModel(
    val featureStories: Map<EntryPointId, FeatureStory>
) {

    @Keep
    @JvmInline
    value class EntryPointId(val id: String) {
        /**
         * Returns the bare id, so keys print as plain strings.
         */
        override fun toString() = id
    }

    @Keep
    data class FeatureStory(
        val featureStoryId: String
    )
}
