// Stands in for Minecraft's fluids: none and water.
package net.minecraft.world.level.material

import net.minecraft.world.level.LevelReader

class Fluid(private val tickDelay: Int) {
    /**
     * The falling flag is ignored here.
     */
    fun getSource(falling: Boolean) = FluidState(this)

    fun getTickDelay(level: LevelReader) = tickDelay
}

class FluidState(val type: Fluid) {
    fun `is`(fluid: Fluid) = type == fluid
}

object Fluids {
    val EMPTY = Fluid(0)
    val WATER = Fluid(5)
}
