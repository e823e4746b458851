/*
 * Converts collections to arrays by walking the iterator, not by trusting size. If the iterator
 * yields more elements than size reported, the array grows by about half each time it fills. If it
 * yields fewer, the result is trimmed, or null-terminated when the caller's own array was filled.
 */
@file:JvmName("CollectionToArray")

package ob

/**
 * A zero-length array has no slots, so one instance serves as every empty result.
 */
@JvmField
val EMPTY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    return when {
        size == 0 -> EMPTY
        else -> {
            val it = iterator()
            // This covers a size that is nonzero while the iterator has nothing, as when elements
            // vanish between the two calls.
            if (!it.hasNext())
                EMPTY
            else {
                var result = arrayOfNulls<Any?>(size)
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    if (i >= result.size) {
                        if (!it.hasNext())
                            return result
                        // Growth is about 1.5x: at i = 4 this gives (13) ushr 1 = 6. A result not
                        // above i means the arithmetic overflowed, so it is clamped to
                        // Integer.MAX_VALUE - 2.
                        var newSize = (i * 3 + 1).ushr(1)
                        if (newSize <= i) {
                            newSize = Integer.MAX_VALUE - 2
                            if (i >= newSize) throw OutOfMemoryError()
                        }
                        result = result.copyOf(newSize)

                    } else if (!it.hasNext()) {
                        // Fewer elements than size: with size 5 and 3 yielded, a length-3 copy is
                        // returned.
                        return result.copyOf(i)
                    }
                }
            }
        }
    } as Array<Any?>
}

/**
 * Tries to fill the given array [outputArray] with the gathered elements of this collection,
 * and if it's insufficient to hold all the elements, allocates a new typed array of the collection's size and fills it.
 */
fun Collection<*>.toArray(outputArray: Array<Any?>): Array<Any?> {
    val size = this.size
    return when {
        size == 0 -> {
            // Writing null into slot 0 tells the caller that the collection ended before any
            // element.
            if (outputArray.isNotEmpty()) outputArray[0] = null
            outputArray
        }
        else -> {
            val it = iterator()
            if (!it.hasNext()) {
                if (outputArray.isNotEmpty()) outputArray[0] = null
                outputArray
            } else {
                // The new array has the output array's runtime component type, so a String array
                // stays a String array; the cast relies on that.
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= outputArray.size) outputArray else
                    java.lang.reflect.Array.newInstance(outputArray.javaClass.componentType, size) as Array<Any?>
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    if (i >= result.size) {
                        if (!it.hasNext())
                            return result
                        var newSize = (i * 3 + 1).ushr(1)
                        if (newSize <= i) {
                            newSize = Integer.MAX_VALUE - 2
                            if (i >= newSize) throw OutOfMemoryError()
                        }
                        result = result.copyOf(newSize)

                    } else if (!it.hasNext()) {
                        // Only arrays allocated here are trimmed; a caller's array keeps its
                        // length and gets null right after the last element.
                        if (result !== outputArray) {
                            // Realloc to avoid extra capacity
                            return result.copyOf(i)
                        }
                        result[i] = null // null-terminate
                        return result
                    }
                }
            }
        }
    } as Array<Any?>
}
