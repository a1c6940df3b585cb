package de.lanrovo.coreandroid.tracking;

import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;

public final class DefaultTrackingManagerKt {

    /**
     * Converts an {@link AdjustAttribution} object to a {@link Bundle}
     *
     * @return The converted {@link Bundle}
     */
    static final Bundle toBundle(AdjustAttribution attribution) {
        // Keys match the AdjustAttribution field names one to one. A null field is stored as a
        // null string under its key, not left out.
        Bundle bundle = new Bundle();
        bundle.putString("trackerToken", attribution.trackerToken);
        bundle.putString("trackerName", attribution.trackerName);
        bundle.putString("network", attribution.network);
        bundle.putString("campaign", attribution.campaign);
        bundle.putString("adgroup", attribution.adgroup);
        bundle.putString("creative", attribution.creative);
        bundle.putString("clickLabel", attribution.clickLabel);
        bundle.putString("adid", attribution.adid);
        return bundle;
    }
}
