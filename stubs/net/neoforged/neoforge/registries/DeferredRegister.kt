// Stands in for NeoForge's deferred registers, filled by RegisterEvents on the mod bus.
package net.neoforged.neoforge.registries

import net.minecraft.core.registries.ResourceKey
import net.neoforged.bus.api.*

class RegisterEvent(val registryKey: ResourceKey<*>) : Event()

class DeferredHolder<R, T : R>(private val supplier: () -> T) {
    private var bound: T? = null

    fun value(): T = bound!!

    fun get() = value()

    internal fun bind() {
        bound = supplier()
    }
}

class DeferredRegister<T>(private val registry: ResourceKey<T>, modid: String) {
    val entries = mutableListOf<DeferredHolder<T, out T>>()

    /**
     * Duplicate names are accepted; NeoForge throws on them.
     */
    fun <I : T> register(name: String, supplier: () -> I) =
        DeferredHolder<T, I>(supplier).also { entries += it }

    fun register(bus: IEventBus) = bus.addListener(RegisterEvent::class.java) { event ->
        if (event.registryKey == registry) entries.forEach { it.bind() }
    }

    companion object {
        fun <T> create(registry: ResourceKey<T>, modid: String) = DeferredRegister(registry, modid)
    }
}
