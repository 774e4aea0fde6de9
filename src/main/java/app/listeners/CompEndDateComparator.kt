/*
 * Orders competition list entries by endDate with the latest first, because the two arguments are
 * compared in swapped order.
 */
package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData

class CompEndDateComparator : Comparator<CompGiveListData> {
    override fun compare(o1: CompGiveListData, o2: CompGiveListData): Int {
        return compareValues(o2.endDate, o1.endDate)
    }
}
