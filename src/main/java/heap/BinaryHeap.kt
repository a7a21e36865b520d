/*
 * Keeps J_2 tasks in an array-based min-heap ordered by the tasks' own comparison. add and
 * removeAt change the size through sizeUpdater, then restore order with siftUp or siftDown. Each
 * task's `b` is set to its current slot, and swap keeps every `b` in step with the array. `c` is
 * called with this heap on add and with null on removal.
 */
package heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.J_2
import kotlinx.coroutines.K_2

open class BinaryHeap {
    // only read and written through sizeUpdater
    @Volatile
    @Suppress("UNUSED")
    private var `_size$volatile`: Int = 0

    @JvmField
    var items: Array<J_2?>? = null

    fun add(delayedTask: J_2) {
        delayedTask.c(this as K_2)
        var items = this.items
        when {
            items == null -> {
                items = arrayOfNulls(4)
                this.items = items
            }
            sizeUpdater.get(this) >= items.size -> {
                // A full array doubles, so size 4 with 4 slots grows to 8.
                items = items.copyOf(2 * sizeUpdater.get(this))
                this.items = items
            }
        }
        val i = sizeUpdater.get(this)
        sizeUpdater.set(this, i + 1)
        items.set(i, delayedTask)
        delayedTask.b = i
        siftUp(i)
    }

    /**
     * The index must be below the current size, and items must already exist from an earlier add.
     */
    fun removeAt(index: Int): J_2 {
        val items = items!!

        sizeUpdater.set(this, sizeUpdater.get(this) - 1)

        if (index < sizeUpdater.get(this)) {
            // The last element fills the hole. For example, size 5 and removeAt(1) gives size 4,
            // slots 1 and 4 swap, and the moved element climbs past parent 0 if it is smaller or
            // else sinks.
            swap(index, sizeUpdater.get(this))

            val parentIndex = (index - 1) / 2

            if (index > 0 && items[index]!! < items[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                siftDown(index)
            }
        }

        // The removed task now sits at the old last slot, where it is returned with `b` set to -1
        // and the slot nulled.
        return items[sizeUpdater.get(this)]!!.also {
            it.c(null)
            it.b = -1
            items[sizeUpdater.get(this)] = null
        }
    }

    fun siftUp(from: Int) {
        var position = from
        var parentIndex: Int
        while (position > 0) {
            parentIndex = (position - 1) / 2
            if (this.items!![parentIndex]!! <= this.items!![position]!!) return
            swap(position, parentIndex)
            position = parentIndex
        }
    }

    private fun siftDown(from: Int) {
        val items = items!!
        var position = from
        while (true) {
            var childIndex = 2 * position + 1
            if (childIndex >= sizeUpdater.get(this)) return

            // Picks the smaller child, so the parent ends up no greater than either.
            if (childIndex + 1 < sizeUpdater.get(this) && items[childIndex + 1]!! < items[childIndex]!!) childIndex++

            if (items[position]!! <= items[childIndex]!!) return

            swap(position, childIndex)
            position = childIndex
        }
    }

    fun swap(i: Int, j: Int) {
        val movedToI = items!![j]!!
        val movedToJ = items!![i]!!
        items!![i] = movedToI
        items!![j] = movedToJ
        movedToI.b = i
        movedToJ.b = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> = AtomicIntegerFieldUpdater.newUpdater(
            BinaryHeap::class.java,
            "_size\$volatile"
        )
    }
}
