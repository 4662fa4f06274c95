/*
 * Poster block item that hands getColorRGB to its block, so the item tints like the block.
 */
package cyou.sinewave.signsmod.item

import cyou.sinewave.signsmod.ITinted
import cyou.sinewave.signsmod.block.PosterBlock
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item

class PosterItem(block: PosterBlock, properties: Item.Properties) : BlockItem(block, properties), ITinted by block
