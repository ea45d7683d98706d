package comparisons

open class SimpleComparableSorter : ComparableSorter()
