/*
 * Maps a leveraged position's direction one-to-one onto PositionDirection; the when has no else
 * branch.
 */
package de.lanrovo.orderflow.domain.cfd

import de.lanrovo.instrument.domain.model.LeveragedPosition

object CfdDirectionMapper {

    fun toOrderDirection(direction: LeveragedPosition.Direction): PositionDirection = when (direction) {
        LeveragedPosition.Direction.Long -> PositionDirection.Long
        LeveragedPosition.Direction.Short -> PositionDirection.Short
    }
}
