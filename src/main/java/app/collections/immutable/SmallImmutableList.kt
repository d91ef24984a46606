/*
 * Immutable list that keeps at most 32 elements in one array sized exactly to its count. Every
 * change copies that array into a new SmallImmutableList and leaves this one as it was. When an
 * append or insert would pass 32 elements, the result becomes a PersistentVector built from a full
 * 32-slot array plus a fresh 32-slot buffer that holds the overflow element. Bulk additions past
 * the limit go through a builder instead.
 */
package app.collections.immutable

import app.collections.immutable.ImmutableListBase
import app.collections.immutable.ArrayListIterator
import app.collections.immutable.ImmutableListBuilder
import app.collections.immutable.PersistentVector
import app.collections.immutable.Predicate

class SmallImmutableList(@JvmField val elements: Array<Any?>) : ImmutableListBase() {

    companion object {
        /**
         * Shared empty instance, which removeIf and removeAt return instead of allocating a new
         * empty list.
         */
        @JvmField
        val EMPTY = SmallImmutableList(emptyArray())

        // Largest number of elements kept in a flat array before switching to a trie.
        private const val MAX_BUFFER_SIZE = 32
    }

    /**
     * The array never has spare slots, because every operation allocates exactly the new length.
     */
    override val size: Int
        get() = elements.size

    override operator fun get(index: Int): Any? {
        com.bumptech.glide.e_2.o(index, size)
        return elements[index]
    }

    override fun indexOf(element: Any?): Int {
        return elements.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return elements.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        com.bumptech.glide.e_2.p(index, elements.size)
        return ArrayListIterator(elements, index, elements.size)
    }

    override fun append(element: Any?): ImmutableListBase {
        // For example, 5 elements become a 6-slot array with the new element at index 5.
        if (elements.size < MAX_BUFFER_SIZE) {
            val newElements = elements.copyOf(elements.size + 1)
            newElements[elements.size] = element

            return SmallImmutableList(newElements)
        } else {
            // At exactly 32 elements the existing array is passed on as it is, and the new element
            // goes to buffer index 0, giving a size of 33.
            return PersistentVector(
                elements,
                arrayOfNulls<Any?>(MAX_BUFFER_SIZE).also { it[0] = element },
                size = elements.size + 1,
                shift = 0
            )
        }
    }

    override fun addAll(
        collection: Collection<Any?>
    ): ImmutableListBase {
        // The new elements are copied in collection iteration order after the existing ones, for
        // example 20 + 12 elements.
        if (elements.size + collection.size <= MAX_BUFFER_SIZE) {
            val newElements = elements.copyOf(elements.size + collection.size)
            var elementIndex = elements.size
            for (element in collection) {
                newElements[elementIndex++] = element
            }

            return SmallImmutableList(newElements)
        } else {
            val builder = builder()
            builder.addAll(collection)
            return builder.build()
        }
    }

    override fun builder(): ImmutableListBuilder {
        return ImmutableListBuilder(this, null, elements, 0)
    }

    /** Efficiently removes elements matching [predicate] from this list. */
    override fun removeIf(predicate: Predicate): ImmutableListBase {
        // Removes in one pass and copies nothing until the first match; after that, each kept
        // element moves left to currentPivotIndex. For [a, b, c, d] with b removed, the pivot
        // starts at 1, c and d land at 1 and 2, and the result is [a, c, d].
        val originalElementsSize = elements.size

        var currentPivotIndex = originalElementsSize
        var elementIndex = 0

        var newElements = elements
        var copied = false

        while (elementIndex < originalElementsSize) {
            val element = elements[elementIndex]
            if (predicate(element)) {
                // Copy array on first removal.
                if (!copied) {
                    newElements = elements.copyOf(elements.size)
                    copied = true

                    // Set current pivot to the index of the first removed element.
                    currentPivotIndex = elementIndex
                }
            } else if (copied) {
                // Copy element that is not removed to left, and increment current pivot.
                newElements[currentPivotIndex++] = element
            }

            elementIndex += 1
        }

        // A pivot still equal to the size means nothing matched, which includes the empty list, so
        // this list is returned. A pivot of 0 means every element matched.
        return when {
            currentPivotIndex == elements.size -> this
            currentPivotIndex == 0 -> EMPTY
            else -> SmallImmutableList(newElements.copyOfRange(0, currentPivotIndex))
        }
    }

    override fun removeAt(index: Int): ImmutableListBase {
        com.bumptech.glide.e_2.o(index, elements.size)
        if (elements.size == 1) {
            return EMPTY
        }

        // copyOf drops the last slot, then the tail after index shifts left over the removed
        // element, so [a, b, c, d] minus index 1 goes to [a, b, c] and then [a, c, d].
        val elements = this.elements.copyOf(this.elements.size - 1)
        this.elements.copyInto(elements, index, index + 1, this.elements.size)

        return SmallImmutableList(elements)
    }

    override fun insert(index: Int, element: Any?): ImmutableListBase {
        com.bumptech.glide.e_2.p(index, elements.size)
        if (index == elements.size) {
            return append(element)
        }

        var array = Array(elements.size + 1) {
            if (it < index) {
                elements[it]
            } else if (it == index) {
                element
            } else {
                elements[it - 1]
            }
        }

        if (array.size <= MAX_BUFFER_SIZE) {
            return SmallImmutableList(array)
        } else {
            // Past 32 elements, a 32-slot copy is shifted right from index and loses its last
            // slot, and that old last element moves to buffer[0]. Inserting x at 5 into 32
            // elements puts x at 5, the old 5..30 at 6..31, and the old 31 into the buffer.
            val buffer = elements
            array = elements.copyOf(this.elements.size)
            this.elements.copyInto(array, index + 1, index, this.elements.size - 1)
            array[index] = element

            val bufferLastElement = buffer[MAX_BUFFER_SIZE - 1]

            return PersistentVector(
                elements = array,
                buffer = arrayOfNulls<Any?>(MAX_BUFFER_SIZE).also { it[0] = bufferLastElement },
                size = this.elements.size + 1,
                shift = 0
            )
        }
    }

    override fun set(index: Int, element: Any?): ImmutableListBase {
        com.bumptech.glide.e_2.o(index, elements.size)
        val elements = this.elements.copyOf(this.elements.size)
        elements[index] = element
        return SmallImmutableList(elements)
    }

}
