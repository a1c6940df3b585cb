package de.lanrovo.app.ui.shared.manualaddress;

/**
 * Interface that tracks events in manual address screen
 */
public interface ManualAddressTracker {

    /**
     * Tracks action button clicks
     */
    void trackActionButtonClicked();

    /**
     * Tracks next button clicks
     */
    void trackNextButtonClicked();

}
