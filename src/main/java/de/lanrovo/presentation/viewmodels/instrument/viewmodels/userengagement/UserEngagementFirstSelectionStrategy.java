/*
 * Chooses a user engagement type uniformly at random from all values of UserEngagementType, using
 * Kotlin's default random source.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public final class UserEngagementFirstSelectionStrategy {
    @Inject
    public UserEngagementFirstSelectionStrategy () {}

    public final UserEngagementType pick() {
        return ArraysKt.random(UserEngagementType.values(), Random.Default);
    }
}
