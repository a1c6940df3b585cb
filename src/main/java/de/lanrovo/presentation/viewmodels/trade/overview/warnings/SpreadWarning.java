/*
 * Immutable spread warning holding a float percentage and compared by that percentage alone.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

public final class SpreadWarning implements OrderWarning {
    private final float percentage;

    public SpreadWarning(float percentage) {
        this.percentage = percentage;
    }

    public final float getPercentage() {
        return this.percentage;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SpreadWarning)) {
            return false;
        } else {
            SpreadWarning other = (SpreadWarning)object;
            // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, so new
            // SpreadWarning(0.0f) does not equal new SpreadWarning(-0.0f).
            return Float.compare(this.percentage, other.percentage) == 0;
        }
    }

    public int hashCode() {
        // floatToIntBits agrees with that equality: it maps every NaN to one value and gives 0.0f
        // and -0.0f different bits.
        return Float.floatToIntBits(this.percentage);
    }

    public String toString() {
        return "SpreadWarning(percentage=" + this.percentage + ")";
    }
}
