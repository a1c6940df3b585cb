package de.evvono.mobile_app.sdk.domain;

/**
 * Required in UserActionStatus. UNSET is used instead of null when no TAN exists.
 */
public enum EUserActionTanState {
/* no tan set */
UNSET,
/* a tan has been set but not yet verified */
SET_AND_UNVERIFIED,
/* a tan has been set and verified */
SET_AND_VERIFIED,
/* the tan has expired */
EXPIRED,
;
}
