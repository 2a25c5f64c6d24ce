package app.util.collections

/**
 * Holds distinct ints sorted in values[0, size), so add and remove find slots by binary search and
 * shift elements.
 */
class IntArraySet(initialCapacity: Int = 10) {

    private var size: Int = 0
    private var values: IntArray = IntArray(initialCapacity)

    fun add(value: Int): Boolean {
        val index = values.binarySearch(value, 0, size)
        val add = index < 0
        if (add) {
            // index.inv() turns a miss into its insertion point: in [2,5,9], adding 7 searches to
            // -3, giving slot 2.
            values = IntArrays.insert(values, size, index.inv(), value)
            size++
        }
        return add
    }

    fun remove(value: Int): Boolean {
        val index = values.binarySearch(value, 0, size)
        val remove = index >= 0
        if (remove) {
            removeAt(index)
        }
        return remove
    }

    fun removeAt(index: Int) {
        System.arraycopy(values, index + 1, values, index, size - (index + 1))
        size--
    }
}
