/*
 * Makes the derivative option type available under this package's name.
 */
package de.lanrovo.common.feature.instrument.domain.model.option

typealias OptionType = de.lanrovo.instrument.domain.model.DerivativeInfo.OptionType
