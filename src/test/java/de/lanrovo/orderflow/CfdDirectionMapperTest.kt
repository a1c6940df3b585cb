/*
 * Checks that CfdDirectionMapper.toOrderDirection maps the Long and the Short LeveragedPosition
 * direction each to the PositionDirection of the same side, with one assertion per side.
 */
package de.lanrovo.orderflow

import de.lanrovo.instrument.domain.model.LeveragedPosition
import de.lanrovo.orderflow.domain.cfd.CfdDirectionMapper
import de.lanrovo.orderflow.domain.cfd.PositionDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class CfdDirectionMapperTest {

    @Test
    fun `a position's direction keeps its side`() {
        assertEquals(PositionDirection.Long, CfdDirectionMapper.toOrderDirection(LeveragedPosition.Direction.Long))
        assertEquals(PositionDirection.Short, CfdDirectionMapper.toOrderDirection(LeveragedPosition.Direction.Short))
    }
}
