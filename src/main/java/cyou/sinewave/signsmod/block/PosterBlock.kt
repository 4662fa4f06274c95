/*
 * Implements a poster that takes two block cells and hangs on a wall, stands on a floor or hangs
 * from a ceiling, with its dye colour and banner data. getStateForPlacement picks the facing and
 * surface from the clicked face and always places the lower half, refusing placement when the
 * partner cell cannot be replaced. setPlacedBy then writes the upper half at getHalfPos and copies
 * the lower entity's item components into it. getHalfPos is the shared geometry for pick-block,
 * removal, neighbour checks and survival, so both halves must always agree on SURFACE and
 * HORIZONTAL_FACING. The WATERLOGGED property decides the reported fluid and the water ticks.
 */
package cyou.sinewave.signsmod.block

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder

import cyou.sinewave.signsmod.ITinted
import cyou.sinewave.signsmod.block.property.Surface
import cyou.sinewave.signsmod.util.VoxelShapeUtils

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.DyeColor
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.AbstractBannerBlock
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.SimpleWaterloggedBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

class PosterBlock(properties: BlockBehaviour.Properties, color: DyeColor) :
    AbstractBannerBlock(color, properties), SimpleWaterloggedBlock, ITinted {
    /**
     * The default state is a dry lower half on a wall facing north; placement replaces all four
     * values.
     */
    init {
        registerDefaultState(
            stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(HORIZONTAL_FACING, Direction.NORTH)
                .setValue(SURFACE, Surface.WALL)
                .setValue(WATERLOGGED, false)
        )
    }

    override fun codec(): MapCodec<out PosterBlock> = CODEC

    /**
     * Only tint index 0 takes the dye's diffuse colour; any other index returns -1.
     */
    override fun getColorRGB(tintIndex: Int): Int = if (tintIndex == 0) color.textureDiffuseColor else -1

    public override fun getCloneItemStack(level: LevelReader, pos: BlockPos, state: BlockState): ItemStack {
        // For an upper half, getHalfPos gives the lower half's position, so pick-block reads the
        // lower block entity; anything other than a PosterBlockEntity falls back to the banner
        // behaviour.
        val blockEntity: BlockEntity? =
            level.getBlockEntity(if (state.getValue(HALF) == DoubleBlockHalf.UPPER) this.getHalfPos(state, pos) else pos)
        return if (blockEntity is PosterBlockEntity)
            blockEntity.item
        else super.getCloneItemStack(level, pos, state)
    }

    protected override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {
        super.createBlockStateDefinition(builder)
        // registerDefaultState in init sets all four properties, so each must be added here or
        // setValue would fail.
        builder.add(SURFACE, HORIZONTAL_FACING, WATERLOGGED, HALF)
    }

    public override fun getStateForPlacement(context: BlockPlaceContext): BlockState? {
        val fluidState = context.level.getFluidState(context.clickedPos)
        val axis = context.clickedFace.axis
        // Clicking a top or bottom face uses the player's horizontal direction; a side face uses
        // its opposite, so clicking a block's south face gives NORTH, pointing back at the clicked
        // block.
        var state = this.stateDefinition.any().setValue(
            HORIZONTAL_FACING,
            if (axis == Direction.Axis.Y) context.horizontalDirection else context.clickedFace.opposite
        )
        // Clicking a block's underside hangs the poster from the ceiling; clicking its top puts it
        // on the floor.
        val surface: Surface = when (context.clickedFace) {
            Direction.DOWN -> Surface.CEILING
            Direction.UP -> Surface.FLOOR
            else -> Surface.WALL
        }
        state = state.setValue(SURFACE, surface).setValue(WATERLOGGED, fluidState.type == Fluids.WATER)
            .setValue(HALF, DoubleBlockHalf.LOWER)
        // With the surface already set, getHalfPos returns the upper cell, for example pos.above()
        // on a wall; if that cell is not replaceable, null cancels placement.
        return if (context.level.getBlockState(this.getHalfPos(state, context.clickedPos)).canBeReplaced()) state else null
    }

    public override fun setPlacedBy(
        level: Level,
        pos: BlockPos,
        state: BlockState,
        placer: LivingEntity?,
        stack: ItemStack
    ) {
        // The upper half copies the lower state but is waterlogged only if water already fills its
        // own cell.
        level.setBlockAndUpdate(
            this.getHalfPos(state, pos),
            state.setValue(HALF, DoubleBlockHalf.UPPER).setValue(
                WATERLOGGED,
                level.getFluidState(this.getHalfPos(state, pos)).type == Fluids.WATER
            )
        )
        // Both halves get the same components, so either entity can rebuild the same item.
        val upperEntity = level.getBlockEntity(this.getHalfPos(state, pos)) as PosterBlockEntity
        val lowerEntity = level.getBlockEntity(pos) as PosterBlockEntity
        upperEntity.applyComponentsFromItemStack(lowerEntity.item)
    }

    /**
     * Gets the position of the other half of the two block not-2D structure.
     *
     * @param state Block state
     * @param pos   Block position
     * @return Position of the other half of this block (on walls, up if the lower half and vice versa).
     */
    fun getHalfPos(state: BlockState, pos: BlockPos): BlockPos {
        // Due to the reversal of up/down by ceiling placement, the condition to determine the position to be placed
        // needs to be changed.
        return if ((state.getValue(SURFACE) == Surface.CEILING && state.getValue(HALF) == DoubleBlockHalf.LOWER) || (state.getValue(
                SURFACE
            ) == Surface.FLOOR && state.getValue(HALF) == DoubleBlockHalf.UPPER)
        ) pos.relative(state.getValue(HORIZONTAL_FACING).opposite)
        else if ((state.getValue(SURFACE) == Surface.CEILING && state.getValue(HALF) == DoubleBlockHalf.UPPER) || (state.getValue(
                SURFACE
            ) == Surface.FLOOR && state.getValue(HALF) == DoubleBlockHalf.LOWER)
        ) pos.relative(state.getValue(HORIZONTAL_FACING))
        else if (state.getValue(HALF) == DoubleBlockHalf.LOWER) pos.above()
        else pos.below()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRemove(state: BlockState, level: Level, pos: BlockPos, newState: BlockState, movedByPiston: Boolean) {
        // A change that keeps this block, such as toggling WATERLOGGED, leaves the partner in
        // place.
        if (state.block == newState.block) return
        // The partner becomes water if it held water, otherwise air, with drops suppressed so that
        // it yields no second item.
        val halfState = level.getBlockState(this.getHalfPos(state, pos))
        level.setBlock(
            this.getHalfPos(state, pos),
            if (halfState.fluidState.`is`(Fluids.WATER)) Blocks.WATER.defaultBlockState() else Blocks.AIR.defaultBlockState(),
            Block.UPDATE_ALL or Block.UPDATE_SUPPRESS_DROPS
        )
        // This position is then destroyed with drops, before the inherited removal runs.
        level.destroyBlock(pos, true)
        super.onRemove(state, level, pos, newState, movedByPiston)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun neighborChanged(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        neighborBlock: Block,
        neighborPos: BlockPos,
        movedByPiston: Boolean
    ) {
        // A missing partner removes this half with no drops; otherwise losing support breaks it
        // with drops.
        if (!level.getBlockState(this.getHalfPos(state, pos)).`is`(this)) level.destroyBlock(
            pos,
            false
        ) else if (!this.canSurvive(state, level, pos)) level.destroyBlock(pos, true)
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston)
    }

    override fun canSurvive(state: BlockState, level: LevelReader, pos: BlockPos): Boolean {
        // The offset points at the supporting block: up for ceiling, down for floor, and for walls
        // the facing, which placement set toward the clicked block.
        val offset =
            if (state.getValue(SURFACE) == Surface.CEILING) Direction.UP
            else if (state.getValue(SURFACE) == Surface.FLOOR) Direction.DOWN
            else state.getValue(HORIZONTAL_FACING)
        // Both halves need a sturdy face toward the support, so one missing supporting block
        // breaks the poster.
        return level.getBlockState(pos.relative(offset)).isFaceSturdy(
            level,
            pos.relative(offset),
            offset.opposite
        ) && level.getBlockState(this.getHalfPos(state, pos).relative(offset)).isFaceSturdy(
            level,
            this.getHalfPos(state, pos).relative(offset),
            offset.opposite
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getShape(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        // Ends are in pixels along the poster's length: the lower half spans 2 to 30 into its
        // partner's cell, and the upper half spans -14 to 14, the same span seen from one cell
        // further on.
        val ends = if (state.getValue(HALF) == DoubleBlockHalf.LOWER) Pair(2.0, 30.0) else Pair(-14.0, 14.0)
        return when (state.getValue(SURFACE)) {
            // A floor poster is a one-pixel slab at y 0 to 1, rotated by the opposite of its
            // facing.
            Surface.FLOOR -> {
                val (start, end) = ends
                VoxelShapeUtils.horizontalRotatedBox(
                    1.0, 0.0, start, 15.0, 1.0, end, state.getValue(
                        HORIZONTAL_FACING).opposite)
            }

            // A wall poster is one pixel thick in z and runs vertically between the ends.
            Surface.WALL -> {
                val (start, end) = ends
                VoxelShapeUtils.horizontalRotatedBox(
                    1.0, start, 0.0, 15.0, end, 1.0, state.getValue(
                        HORIZONTAL_FACING)
                )
            }

            // A ceiling poster is a one-pixel slab at y 15 to 16 under the block above.
            Surface.CEILING -> {
                val (start, end) = ends
                VoxelShapeUtils.horizontalRotatedBox(
                    1.0, 15.0, start, 15.0, 16.0, end, state.getValue(
                        HORIZONTAL_FACING)
                )
            }
        }
    }

    override fun updateShape(
        state: BlockState, direction: Direction, neighborState: BlockState, level: LevelAccessor,
        pos: BlockPos, neighborPos: BlockPos
    ): BlockState {
        // A waterlogged poster schedules a water tick so nearby water keeps flowing.
        if (state.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level))
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getFluidState(state: BlockState): FluidState {
        // WATERLOGGED reports a still water source; otherwise the inherited fluid state is used.
        return if (state.getValue(WATERLOGGED)) Fluids.WATER.getSource(false) else super.getFluidState(state)
    }

    public override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity {
        return PosterBlockEntity(pos, state)
    }

    companion object {
        val SURFACE: Property<Surface> = Surface.property

        val HORIZONTAL_FACING: Property<Direction> = BlockStateProperties.HORIZONTAL_FACING

        val WATERLOGGED: Property<Boolean> = BlockStateProperties.WATERLOGGED

        val HALF: Property<DoubleBlockHalf> = BlockStateProperties.DOUBLE_BLOCK_HALF

        /**
         * The codec stores the dye colour under "color" together with the block properties, and
         * rebuilds the block from both.
         */
        val CODEC: MapCodec<PosterBlock> = RecordCodecBuilder.mapCodec { codecBuilder ->
            codecBuilder.group(
                DyeColor.CODEC.fieldOf("color").forGetter(
                    AbstractBannerBlock::getColor
                ), AbstractBannerBlock.propertiesCodec()
            ).apply(codecBuilder) { color, properties -> PosterBlock(properties, color) }
        }

        fun byColor(color: DyeColor): Block {
            // Returns the first registered poster with a matching colour and throws
            // NoSuchElementException if none matches.
            return SignsModBlocks.POSTERS.first { (it.value() as PosterBlock).color == color }.value()
        }
    }
}
