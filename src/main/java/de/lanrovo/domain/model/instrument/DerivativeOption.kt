/*
 * Pairs a product group type with an integer count as an immutable value.
 */
package de.lanrovo.domain.model.instrument

data class DerivativeOption(val productType: DerivativeInfo.ProductGroupType, val count: Int)
