/*
 * Reads the system clock directly; each call takes a fresh reading, so consecutive values can
 * differ.
 */
package com.welrora.core.internal;

import java.util.Date;

public final class TimestampProviderInternal implements TimestampProvider {
    @Override
    public Date getCurrentTime() {
        return new Date();
    }

    @Override
    public long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }
}
