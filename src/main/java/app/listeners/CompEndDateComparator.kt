package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData

class CompEndDateComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // The arguments are swapped, so later end dates sort first.
        return compareValues((o2 as CompGiveListData).endDate, (o1!! as CompGiveListData).endDate)
    }
}
