/*
 * Immutable geographic point holding a longitude and a latitude, with equality, hashing and text
 * form all based on both coordinates.
 */
package de.lanrovo.kyc.fourthline.domain;

public final class FourthlineLocation {
    private final double longitude;
    private final double latitude;

    /**
     * Longitude comes first, then latitude, and there is no range check, so any double, NaN
     * included, is stored as given.
     */
    public FourthlineLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FourthlineLocation) {
                FourthlineLocation location = (FourthlineLocation) other;
                // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which
                // matches Double.hashCode, so equal locations hash alike.
                if (Double.compare(this.longitude, location.longitude) == 0 && Double.compare(this.latitude, location.latitude) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.longitude) * 31 + Double.hashCode(this.latitude);
    }

    @Override
    public String toString() {
        return "FourthlineLocation(longitude=" + this.longitude + ", latitude=" + this.latitude + ')';
    }
}
