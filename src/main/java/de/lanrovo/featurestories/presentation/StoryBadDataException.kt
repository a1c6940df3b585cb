/*
 * An exception that names a story which has no child items.
 */
package de.lanrovo.featurestories.presentation

data class StoryBadDataException(val storyId: String) :
    IllegalStateException("Story with ID: $storyId has no child items")
