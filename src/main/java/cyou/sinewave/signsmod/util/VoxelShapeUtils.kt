package cyou.sinewave.signsmod.util

import net.minecraft.core.Direction
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.shapes.VoxelShape

object VoxelShapeUtils {
    // Turns a box in pixels, drawn facing north, about the vertical axis to face the given way.
    fun horizontalRotatedBox(
        x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double, facing: Direction
    ): VoxelShape {
        val (ax, az, bx, bz) = when (facing) {
            Direction.SOUTH -> listOf(16 - x1, 16 - z1, 16 - x2, 16 - z2)
            Direction.EAST -> listOf(16 - z1, x1, 16 - z2, x2)
            Direction.WEST -> listOf(z1, 16 - x1, z2, 16 - x2)
            else -> listOf(x1, z1, x2, z2)
        }
        return Block.box(minOf(ax, bx), y1, minOf(az, bz), maxOf(ax, bx), y2, maxOf(az, bz))
    }
}
