// Stands in for Minecraft's block state properties.
package net.minecraft.world.level.block.state.properties

import net.minecraft.core.Direction

open class Property<T : Comparable<T>>(val name: String)

class EnumProperty<T : Enum<T>>(name: String) : Property<T>(name) {
    companion object {
        /**
         * Ignores clazz; Minecraft reads the allowed values from it.
         */
        fun <T : Enum<T>> create(name: String, clazz: Class<T>) = EnumProperty<T>(name)
    }
}

enum class DoubleBlockHalf { UPPER, LOWER }

object BlockStateProperties {
    val HORIZONTAL_FACING = Property<Direction>("facing")
    val WATERLOGGED = Property<Boolean>("waterlogged")
    val DOUBLE_BLOCK_HALF = EnumProperty<DoubleBlockHalf>("half")
}
