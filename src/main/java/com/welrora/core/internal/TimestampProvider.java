/*
 * Supplies the current time as epoch milliseconds or as a Date.
 */
package com.welrora.core.internal;

import java.util.Date;

public interface TimestampProvider {
    long getCurrentTimestamp();

    Date getCurrentTime();
}
