/*
 * Registers one poster block per dye colour, named like red_poster, plus one poster block-entity
 * type whose valid blocks are all of them. The block list follows DyeColor order, so a colour's
 * ordinal picks its entry.
 */
package cyou.sinewave.signsmod.block

import net.minecraft.core.registries.Registries
import net.minecraft.world.item.DyeColor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

object SignsModBlocks {
    val REGISTRY = DeferredRegister.create(Registries.BLOCK, "signsmod")

    val POSTERS: List<DeferredHolder<Block, Block>> = DyeColor.entries.map { color ->
        REGISTRY.register("${color.serializedName}_poster") { PosterBlock(BlockBehaviour.Properties.of(), color) }
    }

    object blockEntities {
        val REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "signsmod")

        val POSTER = REGISTRY.register("poster") {
            // Reads every poster holder, so the block registry must be filled before this supplier
            // runs.
            BlockEntityType.Builder.of(::PosterBlockEntity, *POSTERS.map { it.value() }.toTypedArray()).build(null)
        }
    }
}
