// Stands in for Minecraft's BlockPlaceContext: where and how a player places a block.
package net.minecraft.world.item.context

import net.minecraft.core.*
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class BlockPlaceContext(
    val level: Level, val clickedPos: BlockPos, val clickedFace: Direction, val horizontalDirection: Direction,
    val itemInHand: ItemStack
)
