/*
 * Gives the colour, as an Int, for a tint layer index.
 */
package cyou.sinewave.signsmod

interface ITinted {
    fun getColorRGB(tintIndex: Int): Int
}
