/*
 * Declares a location contract with two Single<TradeDirection> queries. It also declares a factory
 * that builds implementations from a LocationProvider, and exception types for a timeout, an
 * undetermined permission and a denied permission.
 */
package de.lanrovo.kyc.fourthline.v2.publicapi

import com.welrora.core.internal.LocationProvider
import io.reactivex.rxjava3.core.Single

public interface FourthlineLocationRepository {

	public fun getLocationOrFetch(): Single<TradeDirection>
	public fun fetchLocation(): Single<TradeDirection>

	public interface LocationRepositoryFactory {
		public fun create(locationProvider: LocationProvider): FourthlineLocationRepository
	}

	public class LocationTimeoutException : Exception()

	public class LocationPermissionNotDetermined : Exception()

	public class LocationPermissionDenied : Exception()
}
