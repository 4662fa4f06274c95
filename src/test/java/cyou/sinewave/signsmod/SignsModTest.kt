/*
 * Puts red posters into an in-memory level and checks registration, wall, floor and ceiling
 * placement, breaking and support loss, water, picked components, outlines, tints and the codec. A
 * wall poster clicked at o has its lower half at o and its upper half at up.
 */
package cyou.sinewave.signsmod

import cyou.sinewave.signsmod.block.*
import cyou.sinewave.signsmod.block.property.Surface
import cyou.sinewave.signsmod.item.*
import net.minecraft.core.*
import net.minecraft.core.Direction.*
import net.minecraft.world.item.*
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.phys.shapes.CollisionContext
import net.neoforged.fml.ModLoader
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SignsModTest {
    /**
     * Reading this first runs ModLoader's init, which posts the register events the holders below
     * need.
     */
    private val bus = ModLoader.modBus
    private val level = Level()
    private val item = SignsModItems.POSTERS[DyeColor.RED.ordinal].value() as PosterItem
    private val red = item.block as PosterBlock
    private val o = BlockPos(0, 0, 0)
    private val up = o.above()

    /**
     * Sets default states directly, with no updates or block entities.
     */
    private fun put(block: Block, vararg at: BlockPos) = at.forEach { level.states[it] = block.defaultBlockState() }

    /**
     * The player faces north; true only if a survivable state was placed.
     */
    private fun place(face: Direction, at: BlockPos = o, stack: ItemStack = ItemStack(item)) =
        item.place(BlockPlaceContext(level, at, face, NORTH, stack))

    /**
     * Stone behind o and up, then a south-face click at o.
     */
    private fun onWall(stack: ItemStack = ItemStack(item)) {
        put(Blocks.STONE, o.north(), up.north())
        assertTrue(place(SOUTH, o, stack))
    }

    private fun BlockPos.north() = relative(NORTH)

    private fun blocks() = listOf(o, up).map { level.getBlockState(it).block }

    @Test
    fun start() {
        // Every colour's block must be in both the block-entity type and the items.
        val posters = DyeColor.entries.map { PosterBlock.byColor(it) }.toSet()
        assertEquals(posters, SignsModBlocks.blockEntities.POSTER.get().validBlocks)
        assertEquals(posters, SignsModItems.POSTERS.map { (it.value() as PosterItem).block }.toSet())
    }

    @Test
    fun placeOnWallFloorAndCeilingOrRefuse() {
        put(Blocks.STONE, o.north(), up.north(), up)
        assertFalse(place(SOUTH))
        // up is clear now but lacks a wall behind it.
        put(Blocks.AIR, up, up.north())
        assertFalse(place(SOUTH))
        onWall()
        val floor = BlockPos(5, 0, 0)
        val ceiling = BlockPos(9, 0, 1)
        // Support under both floor halves and above both ceiling halves.
        put(Blocks.STONE, floor.below(), floor.north().below(), ceiling.above(), ceiling.north().above())
        assertTrue(place(UP, floor) && place(DOWN, ceiling.north()))
        val upper = red.defaultBlockState().setValue(PosterBlock.HALF, UPPER)
        // The upper half lands north of the click on the floor, south of it on the ceiling.
        assertEquals(
            listOf(red.defaultBlockState(), upper, upper.setValue(PosterBlock.SURFACE, Surface.FLOOR),
                upper.setValue(PosterBlock.SURFACE, Surface.CEILING)),
            listOf(o, up, floor.north(), ceiling).map { level.getBlockState(it) }
        )
    }

    @Test
    fun breakOrLoseSupportDropsOnce() {
        // Breaking the lower half must bring this water back at up.
        put(Blocks.WATER, up)
        onWall()
        level.destroyBlock(o, true)
        assertEquals(listOf(Blocks.AIR, Blocks.WATER), blocks())
        put(Blocks.AIR, up)
        onWall()
        level.setBlockAndUpdate(o.north(), Blocks.AIR.defaultBlockState())
        assertEquals(listOf(Blocks.AIR, Blocks.AIR), blocks())
        // One drop per poster, not per half.
        assertEquals(listOf(red, red), level.drops.map { it.item })
        assertTrue(level.blockEntities.isEmpty())
    }

    @Test
    fun water() {
        put(Blocks.WATER, o)
        onWall()
        assertEquals(listOf(true, false), listOf(o, up).map { level.getFluidState(it).`is`(Fluids.WATER) })
        // Only the tick from the stone placed next to o should count.
        level.scheduledTicks.clear()
        level.setBlockAndUpdate(o.relative(EAST), Blocks.STONE.defaultBlockState())
        assertEquals(listOf(o), level.scheduledTicks)
    }

    @Test
    fun pickUpperHalfKeepsComponents() {
        // The upper half's block entity and the picked stack must both carry these components.
        val stack = ItemStack(item).apply { components["banner_patterns"] = "stripe" }
        onWall(stack)
        val picked = red.getCloneItemStack(level, up, level.getBlockState(up))
        assertEquals(listOf(red, stack.components), listOf(picked.item, picked.components))
        assertEquals(stack.components, level.getBlockEntity(up)?.collectComponents())
    }

    @Test
    fun wallOutline() {
        onWall()
        assertEquals(
            listOf(Block.box(1.0, 2.0, 0.0, 15.0, 30.0, 1.0), Block.box(1.0, -14.0, 0.0, 15.0, 14.0, 1.0)),
            listOf(o, up).map { red.getShape(level.getBlockState(it), level, it, CollisionContext.empty()) }
        )
    }

    @Test
    fun tints() {
        // One handler per colour for items and for blocks.
        val items = bus.post(RegisterColorHandlersEvent.Item()).colors
        val blocks = bus.post(RegisterColorHandlersEvent.Block()).colors
        assertEquals(listOf(16, 16), listOf(items.size, blocks.size))
        assertEquals(DyeColor.RED.textureDiffuseColor, items.getValue(item)(ItemStack(item), 0))
        // Layer 1 must give -1 even without a level or position.
        assertEquals(-1, blocks.getValue(red)(red.defaultBlockState(), null, null, 1))
    }

    @Test
    fun codec() {
        val written = PosterBlock.CODEC.encode(PosterBlock.byColor(DyeColor.BLUE) as PosterBlock)
        assertEquals(DyeColor.BLUE, PosterBlock.CODEC.decode(written).color)
    }
}
