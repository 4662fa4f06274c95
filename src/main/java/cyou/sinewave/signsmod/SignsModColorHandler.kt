/*
 * Registers client-side color providers so each registered item and block implementing ITinted
 * takes its color from its own getColorRGB for the requested tint index.
 */
package cyou.sinewave.signsmod

import cyou.sinewave.signsmod.block.SignsModBlocks
import cyou.sinewave.signsmod.item.SignsModItems
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent

/**
 * Runs only on the physical client and listens on the mod event bus, where the color registration
 * events fire.
 */
@EventBusSubscriber(modid = "signsmod", bus = EventBusSubscriber.Bus.MOD, value = [Dist.CLIENT])
object SignsModColorHandler {
    @SubscribeEvent
    fun handleItemTints(event: RegisterColorHandlersEvent.Item) {
        SignsModItems.REGISTRY.entries
            .filter { it.value() is ITinted }
            .forEach {
                // The stack is ignored, and the cast cannot fail because the filter above kept
                // only ITinted entries.
                event.register({ _: ItemStack, tintIndex: Int ->
                    (it.value() as ITinted).getColorRGB(tintIndex)
                }, it.value())
            }
    }

    @SubscribeEvent
    fun handleBlockTints(event: RegisterColorHandlersEvent.Block) {
        SignsModBlocks.REGISTRY.entries
            .filter { it.value() is ITinted }
            .forEach {
                // State, world and position are ignored, so a placed block's tint depends only on
                // the tint index.
                event.register({ _: BlockState, _: BlockAndTintGetter?, _: BlockPos?, tintIndex: Int ->
                    (it.value() as ITinted).getColorRGB(tintIndex)
                }, it.value())
            }
    }
}
