/*
 * Three order expiry types as enum constants, without attached string codes.
 */
package de.lanrovo.remote.models.response.order

enum class OrderExpiryType {

    GoodForDay,

    GoodTillCancelled,

    GoodTillDate

}
