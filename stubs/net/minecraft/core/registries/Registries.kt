// Stands in for Minecraft's registry keys, each naming one registry.
package net.minecraft.core.registries

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType

class ResourceKey<T>(val location: String)

object Registries {
    val BLOCK = ResourceKey<Block>("block")
    val ITEM = ResourceKey<Item>("item")
    val BLOCK_ENTITY_TYPE = ResourceKey<BlockEntityType<*>>("block_entity_type")
}
