// Stands in for what the NeoForge client does at start: it builds the mod on a real mod bus,
// registers its client subscriber and posts the registry events.
package net.neoforged.fml

import cyou.sinewave.signsmod.*
import cyou.sinewave.signsmod.block.SignsModBlocks
import net.minecraft.core.registries.Registries
import net.neoforged.bus.api.*
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent
import net.neoforged.neoforge.registries.RegisterEvent

object ModLoader {
    val modBus: IEventBus = BusBuilder.builder().build()

    init {
        SignsMod(modBus)
        modBus.register(SignsModColorHandler)
        listOf(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE).forEach { modBus.post(RegisterEvent(it)) }
    }
}

fun main() {
    val items = ModLoader.modBus.post(RegisterColorHandlersEvent.Item())
    val blocks = ModLoader.modBus.post(RegisterColorHandlersEvent.Block())
    println("${SignsModBlocks.POSTERS.size} posters, ${items.colors.size} tinted items, ${blocks.colors.size} tinted blocks")
}
