// Stands in for Minecraft's block behaviour, block states and state definitions.
package net.minecraft.world.level.block.state

import com.mojang.serialization.MapCodec
import net.minecraft.core.*
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.phys.shapes.CollisionContext

abstract class BlockBehaviour(val properties: Properties) {
    class Properties {
        var replaceable = false

        fun replaceable() = apply { replaceable = true }

        companion object {
            // Properties are not saved: reading gives fresh ones.
            @JvmField
            val CODEC = MapCodec<Properties>({ emptyMap() }, { of() })

            fun of() = Properties()
        }
    }
}

data class BlockState(val block: Block, val values: Map<Property<*>, Comparable<*>>) {
    val fluidState get() = block.getFluidState(this)

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> getValue(property: Property<T>) = values.getValue(property) as T

    /**
     * Accepts undeclared properties, which Minecraft rejects.
     */
    fun <T : Comparable<T>, V : T> setValue(property: Property<T>, value: V) = copy(values = values + (property to value))

    fun `is`(block: Block) = this.block == block

    fun canBeReplaced() = block.properties.replaceable

    /**
     * Checks the whole shape is a full non-replaceable cube, ignoring direction; Minecraft checks
     * that face's support shape.
     */
    fun isFaceSturdy(level: BlockGetter, pos: BlockPos, direction: Direction) =
        !canBeReplaced() && block.getShape(this, level, pos, CollisionContext.empty()) == Block.box(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
}

class StateDefinition<O, S>(private val first: S) {
    fun any() = first

    class Builder<O, S> {
        fun add(vararg properties: Property<*>) = this
    }
}
