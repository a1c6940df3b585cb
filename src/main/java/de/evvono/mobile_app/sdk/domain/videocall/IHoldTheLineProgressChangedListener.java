package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Represents an listener interface that listens on hold-the-line progress change events.
 */
public interface IHoldTheLineProgressChangedListener {

    /**
     * Executed when the current hold-the-line progress changes.
     * @param oldValue The old (previous) hold-the-line progress.
     * @param newValue The new hold-the-line progress.
     */
    void progressChanged(HoldTheLineProgress oldValue, HoldTheLineProgress newValue);
}
