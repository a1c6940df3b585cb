/*
 * Declares one top-level string constant, which Java sees on OrderFlowDataModelKt.
 */
@file:JvmName("OrderFlowDataModelKt")

package de.lanrovo.common.feature.models

const val EXTRA_RETURN_VALUE_ORDER_FLOW_DATA = "extra.string.return_order_flow_data"
