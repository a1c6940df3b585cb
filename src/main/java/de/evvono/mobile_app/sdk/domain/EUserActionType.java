/*
 * Lists the seven user action types; UserActionInfo requires one as its non-null type.
 */
package de.evvono.mobile_app.sdk.domain;

public enum EUserActionType {
  AGE_16, AGE_18, AGE_21, CERT, SIG, DOC, PASS
}
