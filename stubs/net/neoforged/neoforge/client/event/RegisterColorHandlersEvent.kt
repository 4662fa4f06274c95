// Stands in for NeoForge's colour handler events, keeping what is registered.
package net.neoforged.neoforge.client.event

import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.*
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.bus.api.Event

abstract class RegisterColorHandlersEvent<C> : Event() {
    /**
     * Handlers stay in this map, whereas NeoForge's event fills the game's colour tables.
     */
    val colors = mutableMapOf<ItemLike, C>()

    fun register(color: C, vararg items: ItemLike) = items.forEach { colors[it] = color }

    class Item : RegisterColorHandlersEvent<(ItemStack, Int) -> Int>()

    class Block : RegisterColorHandlersEvent<(BlockState, BlockAndTintGetter?, BlockPos?, Int) -> Int>()
}
