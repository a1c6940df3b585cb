/*
 * An event carrying the timestamp of a step's results, stored both through LongValueHolder and in
 * its own field, with equality based on that timestamp.
 */
package com.welrora.vision.internal;

public final class OnStepResultsEvent extends LongValueHolder {
    private final long timestamp;

    public OnStepResultsEvent(final long timestamp) {
        super(timestamp);
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only OnStepResultsEvent; a start or stop event
        // with the same timestamp never counts as equal.
        if (!(o instanceof OnStepResultsEvent)) {
            return false;
        }
        return getTimestamp() == ((OnStepResultsEvent) o).getTimestamp();
    }

    @Override
    public int hashCode() {
        long value = getTimestamp();
        // Folds the 64-bit timestamp into 32 bits the way Long.hashCode does, which keeps it
        // consistent with equals; for 4294967297 the high word 1 XOR the low word 1 gives 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return "OnStepResults(timestamp=" + getTimestamp() + ")";
    }
}
