// Stands in for Minecraft's block entities: their data components, banners and types.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.BlockState

abstract class BlockEntity(pos: BlockPos, blockState: BlockState) {
    private val components = mutableMapOf<String, Any?>()

    abstract fun getType(): BlockEntityType<*>

    fun collectComponents(): Map<String, Any?> = components.toMap()

    fun applyComponentsFromItemStack(stack: ItemStack) = components.putAll(stack.components)
}

abstract class BannerBlockEntity(pos: BlockPos, blockState: BlockState) : BlockEntity(pos, blockState) {
    val baseColor = (blockState.block as AbstractBannerBlock).color

    /**
     * Ignores color, which Minecraft's fromItem stores as the base colour before applying
     * components.
     */
    open fun fromItem(stack: ItemStack, color: DyeColor) = applyComponentsFromItemStack(stack)
}

class BlockEntityType<T>(val validBlocks: Set<Block>) {
    class Builder<T>(private val blocks: Set<Block>) {
        fun build(dataType: Any?) = BlockEntityType<T>(blocks)

        companion object {
            // The factory is discarded here.
            fun <T> of(factory: (BlockPos, BlockState) -> T, vararg blocks: Block) =
                Builder<T>(blocks.toSet())
        }
    }
}
