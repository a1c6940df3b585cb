package de.quavibex.mobile_app.sdk.internal;

import androidx.annotation.NonNull;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * User action details: user and action-ID.
 */
public final class JointUserAction implements Serializable {

    /** Generated serial ID. */
    private static final long serialVersionUID = 8626290055297675770L;

    private final String actionId;
    private final JointUserActionUser user;

    public JointUserAction(String actionId, JointUserActionUser user) {
        if(actionId == null) {
            throw new AssertNotNullArgumentException("actionId");
        }
        if(user == null) {
            throw new AssertNotNullArgumentException("user");
        }
        this.actionId = actionId;
        this.user = user;
    }

    /**
     * @return This is the user-action-ID
     */
    @NonNull
    public String getActionId() {
        return actionId;
    }

    /**
     * @return  The user of this user action.
     */
    @NonNull
    public JointUserActionUser getUser() {
        return user;
    }
}
