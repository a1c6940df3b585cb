/*
 * Exposes one Koin module built from the shared vision definitions lambda.
 */
package com.welrora.vision.internal

import org.koin.core.module.Module
import org.koin.dsl.module

internal object VisionKoinModule {

    val module: Module = module(moduleDeclaration = VisionModuleDefinitions.instance)
}
