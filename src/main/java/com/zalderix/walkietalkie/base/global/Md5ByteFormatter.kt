package com.zalderix.walkietalkie.base.global

/**
 * Turns one byte into two lowercase hex digits and can serve as the transform for joinToString.
 */
object Md5ByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        // The %x format treats a Byte as unsigned: 10 gives "0a" and -1 gives "ff".
        return String.format("%02x", byte)
    }
}
