// Stands in for Minecraft's items, item stacks, placement by a player and dye colors.
package net.minecraft.world.item

import com.mojang.serialization.Codec
import net.minecraft.util.StringRepresentable
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

open class Item(properties: Properties) : ItemLike {
    class Properties
}

open class BlockItem(val block: Block, properties: Item.Properties) : Item(properties) {
    /**
     * Returns a Boolean, not an InteractionResult, passes no placer, leaves the stack unshrunk and
     * skips Minecraft's check that the clicked spot is replaceable.
     */
    fun place(context: BlockPlaceContext): Boolean = with(context) {
        val state = block.getStateForPlacement(this) ?: return false
        if (!block.canSurvive(state, level, clickedPos)) return false
        level.setBlock(clickedPos, state, 11)
        level.getBlockEntity(clickedPos)?.applyComponentsFromItemStack(itemInHand)
        block.setPlacedBy(level, clickedPos, state, null, itemInHand)
        true
    }
}

class ItemStack(val item: ItemLike) {
    val components = mutableMapOf<String, Any?>()

    fun applyComponents(map: Map<String, Any?>) = components.putAll(map)
}

enum class DyeColor(rgb: Int) : StringRepresentable {
    WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D), LIME(0x80C71F),
    PINK(0xF38BAA), GRAY(0x474F52), LIGHT_GRAY(0x9D9D97), CYAN(0x169C9C), PURPLE(0x8932B8), BLUE(0x3C44AA),
    BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21);

    val textureDiffuseColor = 0xFF shl 24 or rgb

    override fun getSerializedName() = name.lowercase()

    companion object {
        val CODEC = Codec<DyeColor>({ it.serializedName }, { name -> entries.first { it.serializedName == name } })
    }
}
