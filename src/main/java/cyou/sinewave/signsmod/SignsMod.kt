/*
 * Constructed with the mod event bus, it hooks the block, block-entity and item deferred registers
 * onto that bus so their entries are created during registration.
 */
package cyou.sinewave.signsmod

import cyou.sinewave.signsmod.block.SignsModBlocks
import cyou.sinewave.signsmod.item.SignsModItems
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.common.Mod

@Mod("signsmod")
class SignsMod(modBus: IEventBus) {
    init {
        SignsModBlocks.REGISTRY.register(modBus)
        SignsModBlocks.blockEntities.REGISTRY.register(modBus)
        SignsModItems.REGISTRY.register(modBus)
    }
}
