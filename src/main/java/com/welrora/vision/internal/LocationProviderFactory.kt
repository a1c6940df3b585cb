/*
 * Builds a LocationProviderInternal from the Android context held by the Koin scope, ignoring
 * definition parameters. An Android context must be registered with Koin at startup.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.LocationProviderInternal
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationProviderFactory : (Scope, DefinitionParameters) -> LocationProvider {

    override fun invoke(scope: Scope, params: DefinitionParameters): LocationProvider {
        return LocationProviderInternal(scope.androidContext())
    }

}
