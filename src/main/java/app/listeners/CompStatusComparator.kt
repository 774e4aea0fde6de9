/*
 * Orders competitions by status, highest first, because o2 is compared before o1.
 */
package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData
import java.util.Comparator

class CompStatusComparator : Comparator<CompGiveListData> {
    override fun compare(o1: CompGiveListData, o2: CompGiveListData): Int {
        return compareValues(o2.status, o1.status)
    }
}
