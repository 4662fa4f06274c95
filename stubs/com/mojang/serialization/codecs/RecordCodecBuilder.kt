// Stands in for DataFixerUpper's RecordCodecBuilder, for records of two fields.
package com.mojang.serialization.codecs

import com.mojang.serialization.MapCodec

class RecordCodecBuilder<O, F>(val codec: MapCodec<F>, val getter: (O) -> F) {
    class Instance<O> {
        fun <F1, F2> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>) = P2(f1, f2)
    }

    class P2<O, F1, F2>(val f1: RecordCodecBuilder<O, F1>, val f2: RecordCodecBuilder<O, F2>) {
        /**
         * Decoding gives the value itself, not the DataResult a real codec returns.
         */
        fun apply(instance: Instance<O>, function: (F1, F2) -> O) = MapCodec<O>(
            { f1.codec.encode(f1.getter(it)) + f2.codec.encode(f2.getter(it)) },
            { function(f1.codec.decode(it), f2.codec.decode(it)) }
        )
    }

    companion object {
        fun <O> mapCodec(builder: (Instance<O>) -> MapCodec<O>) = builder(Instance())
    }
}
