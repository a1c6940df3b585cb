/*
 * Empty marker type implemented by the InterestAction and ReferralAction sealed classes.
 */
package de.lanrovo.remote.models.response.action

interface Action
