/*
 * Lazily yields the index ranges of input lying between successive matches of outer.matcher,
 * starting at the clamped outer.start, like the pieces of a split. hasNext and next share a
 * three-value state: -1 means not yet computed, 1 means nextRange is ready, and 0 means finished.
 * next resets the state to -1, so the following call computes again.
 */
package text.search

import java.util.NoSuchElementException

class MatchRangeIterator internal constructor(
    private val outer: RegexMatcher
) : Iterator<IntRange> {
    private var state: Int
    private var nextRange: IntRange? = null

    private var matchIndex: Int = 0
    private var position: Int
    private var nextSearchIndex: Int

    init {

        state = -1
        position = outer.start.coerceIn(0, outer.input.length)
        nextSearchIndex = position
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }

        val outerLimit = outer.limit
        // matchIndex advances only when a limit is set; with limit 2, the second call emits the
        // rest of the input as the last range, so at most limit ranges appear.
        if (outerLimit > 0 && ++matchIndex >= outerLimit) {
            // Reached number of matches requested
            nextRange = position..outer.input.lastIndex
            nextSearchIndex = -1
            state = 1
            return
        }

        if (nextSearchIndex > outer.input.length) {
            // Reached end of input
            nextRange = position..outer.input.lastIndex
            nextSearchIndex = -1
            state = 1
            return
        }

        val match = outer.matcher.find(outer.input, nextSearchIndex)
        if (match == null) {
            nextRange = position..outer.input.lastIndex
            nextSearchIndex = -1
            state = 1
            return
        }

        val (index, value) = match
        // Example: input "a,b" with a match of "," at index 1, length 1, gives 0..0 and moves
        // position to 2; the final range is then 2..2.
        nextRange = position until index
        position = index + value           // Update the next start index, keep track where the last match ends

        // step one character past an empty match
        nextSearchIndex = position + (if (value == 0) 1 else 0)

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()

        val answer = nextRange!!
        nextRange = null
        state = -1

        return answer
    }
}
