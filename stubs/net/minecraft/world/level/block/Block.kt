// Stands in for Minecraft's Block, EntityBlock, SimpleWaterloggedBlock and Blocks.
package net.minecraft.world.level.block

import net.minecraft.core.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.*
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.material.*
import net.minecraft.world.phys.shapes.*

open class Block(properties: BlockBehaviour.Properties) : BlockBehaviour(properties), ItemLike {
    val stateDefinition = StateDefinition<Block, BlockState>(BlockState(this, emptyMap()))
    private var defaultState = stateDefinition.any()

    init {
        // The builder keeps no properties, so a state holds only values set on it; Minecraft
        // builds every combination.
        createBlockStateDefinition(StateDefinition.Builder())
    }

    fun defaultBlockState() = defaultState

    protected fun registerDefaultState(state: BlockState) {
        defaultState = state
    }

    protected open fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {}

    open fun getStateForPlacement(context: BlockPlaceContext): BlockState? = defaultBlockState()

    open fun setPlacedBy(level: Level, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {}

    open fun getCloneItemStack(level: LevelReader, pos: BlockPos, state: BlockState) = ItemStack(this)

    open fun onRemove(state: BlockState, level: Level, pos: BlockPos, newState: BlockState, movedByPiston: Boolean) {
        if (state.block != newState.block) level.blockEntities.remove(pos)
    }

    open fun neighborChanged(
        state: BlockState, level: Level, pos: BlockPos, neighborBlock: Block, neighborPos: BlockPos,
        movedByPiston: Boolean
    ) {}

    open fun canSurvive(state: BlockState, level: LevelReader, pos: BlockPos) = true

    open fun getShape(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext) =
        box(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)

    open fun updateShape(
        state: BlockState, direction: Direction, neighborState: BlockState, level: LevelAccessor,
        pos: BlockPos, neighborPos: BlockPos
    ) = state

    open fun getFluidState(state: BlockState) = Fluids.EMPTY.getSource(false)

    companion object {
        const val UPDATE_ALL = 3
        const val UPDATE_SUPPRESS_DROPS = 32

        fun box(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) =
            VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)
    }
}

interface EntityBlock {
    fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity?
}

interface SimpleWaterloggedBlock

object Blocks {
    val AIR = Block(BlockBehaviour.Properties.of().replaceable())
    val STONE = Block(BlockBehaviour.Properties.of())
    /**
     * Water here is a plain replaceable block that reports a water source and never spreads.
     */
    val WATER = object : Block(BlockBehaviour.Properties.of().replaceable()) {
        override fun getFluidState(state: BlockState): FluidState = Fluids.WATER.getSource(false)
    }
}
