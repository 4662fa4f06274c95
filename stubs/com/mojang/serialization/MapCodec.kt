// Stands in for DataFixerUpper's codecs, writing values to plain maps and reading them back.
package com.mojang.serialization

import com.mojang.serialization.codecs.RecordCodecBuilder

class Codec<A>(val encode: (A) -> Any?, val decode: (Any?) -> A) {
    fun fieldOf(name: String) = MapCodec<A>({ mapOf(name to encode(it)) }, { decode(it[name]) })
}

class MapCodec<A>(val encode: (A) -> Map<String, Any?>, val decode: (Map<String, Any?>) -> A) {
    fun <O> forGetter(getter: (O) -> A) = RecordCodecBuilder(this, getter)
}
