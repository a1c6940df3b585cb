/*
 * Immutable slippage warning holding an integer size; two warnings are equal exactly when their
 * sizes match.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

public final class SlippageWarning implements OrderWarning {
    private final int size;

    public SlippageWarning(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SlippageWarning)) {
            return false;
        } else {
            SlippageWarning other = (SlippageWarning)object;
            return this.size == other.size;
        }
    }

    public int hashCode() {
        // The size serves directly as the hash, which agrees with equals: two warnings of size 3
        // both hash to 3.
        return this.size;
    }

    public String toString() {
        return "SlippageWarning(size=" + this.size + ")";
    }
}
