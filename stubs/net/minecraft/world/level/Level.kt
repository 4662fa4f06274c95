// Stands in for Minecraft's Level: blocks by position, their updates, drops and ticks.
package net.minecraft.world.level

import net.minecraft.core.*
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.*

interface ItemLike

typealias BlockGetter = Level
typealias BlockAndTintGetter = Level
typealias LevelReader = Level
typealias LevelAccessor = Level

class Level {
    val states = mutableMapOf<BlockPos, BlockState>()
    val blockEntities = mutableMapOf<BlockPos, BlockEntity>()
    val drops = mutableListOf<ItemStack>()
    val scheduledTicks = mutableListOf<BlockPos>()

    fun getBlockState(pos: BlockPos) = states[pos] ?: Blocks.AIR.defaultBlockState()

    fun getBlockEntity(pos: BlockPos) = blockEntities[pos]

    fun getFluidState(pos: BlockPos) = getBlockState(pos).fluidState

    /**
     * Records the position only; fluid and delay are ignored.
     */
    fun scheduleTick(pos: BlockPos, fluid: Fluid, delay: Int) = scheduledTicks.add(pos)

    fun setBlock(pos: BlockPos, state: BlockState, flags: Int): Boolean {
        val old = getBlockState(pos)
        if (old == state) return false
        states[pos] = state
        old.block.onRemove(old, this, pos, state, false)
        if (old.block != state.block) (state.block as? EntityBlock)?.newBlockEntity(pos, state)?.let { blockEntities[pos] = it }
        for (direction in Direction.entries) {
            val near = pos.relative(direction)
            val other = getBlockState(near)
            if (flags and 16 == 0) {
                // A neighbour reshaped to air is just set here, dropping nothing; Minecraft
                // destroys it, normally with drops.
                setBlock(near, other.block.updateShape(other, direction.opposite, getBlockState(pos), this, near, pos), 2)
            }
            val now = getBlockState(near)
            if (flags and 1 != 0) now.block.neighborChanged(now, this, near, state.block, pos, false)
        }
        return true
    }

    fun setBlockAndUpdate(pos: BlockPos, state: BlockState) = setBlock(pos, state, Block.UPDATE_ALL)

    fun destroyBlock(pos: BlockPos, drop: Boolean): Boolean {
        val state = getBlockState(pos)
        if (state.`is`(Blocks.AIR)) return false
        // Drops the block itself, not its loot-table drops.
        if (drop && !state.canBeReplaced()) drops += ItemStack(state.block)
        val left = if (state.fluidState.`is`(Fluids.WATER)) Blocks.WATER else Blocks.AIR
        return setBlock(pos, left.defaultBlockState(), Block.UPDATE_ALL)
    }
}
