// Stands in for Minecraft's BlockPos and Direction.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun relative(direction: Direction) = BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ)
    fun above() = relative(Direction.UP)
    fun below() = relative(Direction.DOWN)
}

enum class Direction(val axis: Axis, val stepX: Int, val stepY: Int, val stepZ: Int) {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1),
    WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    // DOWN/UP, NORTH/SOUTH and WEST/EAST stand in pairs.
    val opposite get() = entries[ordinal xor 1]

    enum class Axis { X, Y, Z }
}
