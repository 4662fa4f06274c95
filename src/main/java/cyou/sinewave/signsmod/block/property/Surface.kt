/*
 * Where a block is mounted, floor, wall or ceiling, exposed as the block-state property surface
 * and serialized in lowercase.
 */
package cyou.sinewave.signsmod.block.property

import net.minecraft.util.StringRepresentable
import net.minecraft.world.level.block.state.properties.EnumProperty

enum class Surface : StringRepresentable {
    FLOOR, WALL, CEILING;

    override fun getSerializedName(): String = name.lowercase()

    companion object {
        val property: EnumProperty<Surface> = EnumProperty.create("surface", Surface::class.java)
    }
}
