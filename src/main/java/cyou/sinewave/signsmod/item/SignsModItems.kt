/*
 * One poster item per dye colour, in DyeColor order and named like its block, wrapping the poster
 * block of that colour as looked up when its supplier runs.
 */
package cyou.sinewave.signsmod.item

import cyou.sinewave.signsmod.block.PosterBlock
import net.minecraft.core.registries.Registries
import net.minecraft.world.item.DyeColor
import net.minecraft.world.item.Item
import net.neoforged.neoforge.registries.DeferredRegister

object SignsModItems {
    val REGISTRY = DeferredRegister.create(Registries.ITEM, "signsmod")

    val POSTERS = DyeColor.entries.map { color ->
        REGISTRY.register("${color.serializedName}_poster") {
            PosterItem(PosterBlock.byColor(color) as PosterBlock, Item.Properties())
        }
    }
}
