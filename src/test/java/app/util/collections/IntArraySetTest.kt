/*
 * Checks what IntArraySet's add and remove return, and checks that IntArrays.insert shifts values
 * and grows a full array.
 */
package app.util.collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntArraySetTest {

    @Test
    fun addsEachValueOnceAndRemovesIt() {
        val set = IntArraySet(2)
        // out of order and past the initial capacity, so both the sorted insert and growth are used
        val values = listOf(9, -4, 30, 0, 7, 2, 15, -11, 5, 21, 1)
        // The first add of each value returns true and a repeat returns false; likewise each
        // remove returns true once and false after that.
        for (v in values) assertTrue("add $v", set.add(v))
        for (v in values) assertFalse("add again $v", set.add(v))
        for (v in values.reversed()) assertTrue("remove $v", set.remove(v))
        for (v in values) assertFalse("remove again $v", set.remove(v))
        // Once every value has been removed, the set accepts a value again.
        assertTrue(set.add(7))
    }

    @Test
    fun insertKeepsOrderAndGrowsFullArray() {
        // The arguments are (array, size, index, value). Here [1,3,5] with size 3 gets 2 at index
        // 1, giving [1,2,3,5,0]. A full array of size 3 with 8 appended at index 3 comes back as a
        // new array of length 8, with zeros at the end.
        assertArrayEquals(intArrayOf(1, 2, 3, 5, 0), IntArrays.insert(intArrayOf(1, 3, 5, 0, 0), 3, 1, 2))
        assertArrayEquals(intArrayOf(1, 3, 5, 8, 0, 0, 0, 0), IntArrays.insert(intArrayOf(1, 3, 5), 3, 3, 8))
    }
}
