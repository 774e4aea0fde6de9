/*
 * Only pairs that the delegate calls equal reach the status check. For example, wrapping
 * CompEndDateComparator sorts entries with the same endDate by ascending status.
 */
package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData

// Orders by the delegate first, then by status
class ThenByStatusComparator(private val delegate: Comparator<CompGiveListData>) : Comparator<CompGiveListData> {
    override fun compare(o1: CompGiveListData, o2: CompGiveListData): Int {
        return delegate.compare(o1, o2).let {
            if (it == 0)
                compareValues(o1.status, o2.status)
            else
                it
        }
    }
}
