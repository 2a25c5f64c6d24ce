/*
 * Inserts into an array's used prefix, shifting in place when room remains and otherwise copying
 * into a larger array that the caller must keep.
 */
package app.util.collections

object IntArrays {
    fun insert(array: IntArray, size: Int, index: Int, value: Int): IntArray {
        if (size + 1 <= array.size) {
            System.arraycopy(array, index, array, index + 1, size - index)
            array[index] = value
            return array
        } else {
            val newArray = IntArray(nextCapacity(size))
            System.arraycopy(array, 0, newArray, 0, index)
            newArray[index] = value
            System.arraycopy(array, index, newArray, index + 1, array.size - index)
            return newArray
        }
    }

    fun nextCapacity(currentSize: Int): Int = when {
        // Sizes up to 4 give 8, and a full array of 10 grows to 20.
        currentSize <= 4 -> 8
        else -> currentSize * 2
    }
}
