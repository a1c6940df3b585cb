/*
 * Creates a TimestampProviderInternal with no dependencies, ignoring scope and parameters. It is
 * registered as a single, so only one is built per Koin container.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimestampProviderFactory : (Scope, DefinitionParameters) -> TimestampProvider {
    override fun invoke(scope: Scope, params: DefinitionParameters): TimestampProvider {
        return TimestampProviderInternal()
    }
}
