package de.evvono.mobile_app.sdk.domain.videocall;

import java.util.Objects;

/**
 * Represents a complete hold-the-line-progress traffic status.
 */
public final class HoldTheLineProgress {

    private final int averageWaitingTimeOfLastHourInSeconds;
    private final int positionInQueue;

    /**
     * Initializes a new instance of the {@link HoldTheLineProgress} class.
     * @param averageWaitingTimeOfLastHourInSeconds value AVERAGE WAITING TIME OF LAST HOUR in seconds.
     * @param positionInQueue positionInQueue must be greater than or equal to 0.
     * @throws IllegalArgumentException average waiting time must be greater than or equal to 0.
     * @throws IllegalArgumentException position in queue must be greater than or equal to 0.
     */
    public HoldTheLineProgress(int averageWaitingTimeOfLastHourInSeconds, int positionInQueue) {

        // Both values are checked before assignment, so an instance never holds a negative wait
        // time or queue position; zero is allowed for both.
        if (averageWaitingTimeOfLastHourInSeconds < 0) {
            throw new IllegalArgumentException("averageWaitingTimeInSeconds must be greater than or equal to 0!");
        }

        if (positionInQueue < 0) {
            throw new IllegalArgumentException("positionInQueue must be greater than or equal to 0!");
        }

        this.averageWaitingTimeOfLastHourInSeconds = averageWaitingTimeOfLastHourInSeconds;
        this.positionInQueue = positionInQueue;
    }

    /**
     * Returns the value of AVERAGE WAITING TIME OF LAST HOUR in seconds.
     */
    public int getAverageWaitingTimeOfLastHourInSeconds() {
        return averageWaitingTimeOfLastHourInSeconds;
    }

    /**
     * Returns the value of the user position in the queue.
     */
    public int getPositionInQueue() {
        return positionInQueue;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // The class is final, so this passes only for exact HoldTheLineProgress instances and
        // equality stays symmetric.
        if (!(obj instanceof HoldTheLineProgress)) {
            return false;
        }

        HoldTheLineProgress other = (HoldTheLineProgress) obj;

        return averageWaitingTimeOfLastHourInSeconds == other.getAverageWaitingTimeOfLastHourInSeconds()
                && positionInQueue == other.getPositionInQueue();
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares, so equal progress values always hash
        // alike.
        return Objects.hash(this.averageWaitingTimeOfLastHourInSeconds, this.positionInQueue);
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        // Prints "(wait,position)"; 120 seconds at position 3 gives "(120,3)".
        return "(" + averageWaitingTimeOfLastHourInSeconds + "," + positionInQueue + ")";
    }
}
