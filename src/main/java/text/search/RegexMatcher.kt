package text.search

/**
 * The ranges of [input] between the matches that [matcher] finds, from [start], at most [limit]
 * ranges (0: no limit). MatchRangeIterator walks them.
 */
class RegexMatcher(
    internal val input: CharSequence,
    internal val start: Int,
    internal val limit: Int,
    internal val matcher: Finder
) : Sequence<IntRange> {

    /** The next match at or after an index: (index, length), or null when there is none. */
    fun interface Finder {
        fun find(input: CharSequence, startIndex: Int): Pair<Int, Int>?
    }

    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
