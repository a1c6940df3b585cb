/*
 * A logout failure that records the stage that failed and keeps the underlying cause.
 */
package de.lanrovo.core.auth.logout.error

class LogoutError(val stage: LogoutStage, cause: Throwable) :
    Exception("Logout failed. Stage: $stage", cause) {

    /**
     * The stage appears in the message through the enum's default toString, which is its name.
     */
    enum class LogoutStage {
        SESSION_TOKEN,
        BIOMETRICS,
        PUSH_NOTIFICATIONS,
        ANALYTICS,
        WEB_SOCKET,
        NAVIGATION,
        APP_STATE
    }
}
