/*
 * Copies a collection's elements into arrays and trusts the iterator over size. Each array is
 * first sized from size, then trimmed if the iterator ends early and grown if it yields more
 * elements.
 */
package support.internal

private val EMPTY_ARRAY = arrayOf<Any?>()

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) {
        return EMPTY_ARRAY
    }

    val iter: Iterator<Any?> = this.iterator()
    if (!iter.hasNext()) {
        return EMPTY_ARRAY
    }

    var r = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        r[i++] = iter.next()
        if (i < r.size) {
            if (!iter.hasNext()) {
                return r.copyOf(i)
            }
        } else {
            if (!iter.hasNext()) {
                return r
            }
            // Grows by about half: i = 10 gives (31 ushr 1) = 15. If that overflows to a value not
            // above i, a fixed maximum is used, or OutOfMemoryError is thrown once i already
            // reaches it.
            var cap = (3 * i + 1) ushr 1
            if (cap <= i) cap = if (i < 0x7ffffffd) 0x7ffffffd else throw OutOfMemoryError()
            r = r.copyOf(cap)
        }
    }
}


/**
 * Fills the given array when it is large enough and writes null right after the last element if
 * space remains; otherwise it allocates a new array of the same component type by reflection.
 */
fun <T> Collection<T?>.toArray(array: Array<T?>?): Array<T?> {
    if (array == null) throw NullPointerException()

    val size = size
    if (size == 0) {
        if (!array.isEmpty()) {
            array[0] = null
        }
        return array
    }

    val iter = iterator()
    if (!iter.hasNext()) {
        if (!array.isEmpty()) {
            array[0] = null
        }
        return array
    }

    var r: Array<T?> = if (size <= array.size) {
        array
    } else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<T?>
    }
    var i = 0
    while (true) {
        r[i++] = iter.next()
        if (i < r.size) {
            if (!iter.hasNext()) {
                if (r === array) {
                    array[i] = null
                    return array
                }
                return r.copyOf(i)
            }
        } else {
            if (!iter.hasNext()) return r
            var cap = (3 * i + 1) ushr 1
            if (cap <= i) cap = if (i < 0x7ffffffd) 0x7ffffffd else throw OutOfMemoryError()
            r = r.copyOf(cap)
        }
    }
}
