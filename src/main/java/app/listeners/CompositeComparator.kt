/*
 * Orders by the status comparator and breaks ties by end date ascending. compareValues puts a null
 * endDate first.
 */
package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData
import java.util.Comparator

class CompositeComparator(val primary: CompStatusComparator) :
    Comparator<CompGiveListData> {
    override fun compare(o1: CompGiveListData, o2: CompGiveListData): Int {
        val primaryCompare = primary.compare(o1, o2)
        return if (primaryCompare == 0) compareValues(o1.endDate, o2.endDate) else primaryCompare
    }
}
