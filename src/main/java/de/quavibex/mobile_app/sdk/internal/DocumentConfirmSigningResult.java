/*
 * Immutable result of confirming a document signing: the action's status, whether it is a joint
 * action, and the joint actions still open. The constructor rejects a null status or a null list,
 * which is what backs the @NonNull getters. The list is stored by reference, not copied.
 */
package de.quavibex.mobile_app.sdk.internal;

import androidx.annotation.NonNull;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;
import java.util.List;

public final class DocumentConfirmSigningResult implements Serializable {
    private static final long serialVersionUID = -4585149152200429466L;

    private final UserActionStatus userActionStatus;
    /**
     * This is a boxed Boolean and is never checked, so getJointUserAction can return null as well
     * as true or false.
     */
    private final Boolean isJointUserAction;
    private final List<JointUserAction> openJointUserActions;

    public DocumentConfirmSigningResult(
            final UserActionStatus userActionStatus,
            final Boolean isJointUserAction,
            final List<JointUserAction> openJointUserActions) {
        if (userActionStatus == null)
            throw new AssertNotNullArgumentException("userActionStatus");
        // An empty list is accepted, and only null is refused.
        if (openJointUserActions == null)
            throw new AssertNotNullArgumentException("openJointUserActions");

        this.userActionStatus = userActionStatus;
        this.isJointUserAction = isJointUserAction;
        this.openJointUserActions = openJointUserActions;
    }

    public Boolean getJointUserAction() {
        return this.isJointUserAction;
    }

    @NonNull
    public List<JointUserAction> getOpenJointUserActions() {
        return this.openJointUserActions;
    }

    @NonNull
    public UserActionStatus getUserActionStatus() {
        return this.userActionStatus;
    }
}
