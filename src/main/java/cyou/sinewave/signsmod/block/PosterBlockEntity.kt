/*
 * Stores a poster's banner data by reusing the banner block entity under the poster's own block
 * entity type. The item property rebuilds a poster item stack of this entity's base colour that
 * carries its collected components, which pick-block and the copy between halves rely on.
 */
package cyou.sinewave.signsmod.block

import net.minecraft.core.BlockPos
import net.minecraft.world.item.DyeColor
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.entity.BannerBlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

class PosterBlockEntity(pos: BlockPos, blockState: BlockState) : BannerBlockEntity(pos, blockState) {
    public override fun getType(): BlockEntityType<*> {
        // The type comes from the poster registration, not the vanilla banner type.
        return SignsModBlocks.blockEntities.POSTER.get()
    }

    val item: ItemStack
        get() {
            // The block comes from PosterBlock.byColor, so an unregistered colour throws there.
            val stack = ItemStack(PosterBlock.byColor(this.baseColor))
            stack.applyComponents(this.collectComponents())
            return stack
        }

    public override fun fromItem(stack: ItemStack, color: DyeColor) {
        super.fromItem(stack, color)
    }
}
