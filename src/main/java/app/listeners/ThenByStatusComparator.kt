package app.listeners

import com.welvilia.quiz.spelling.CompGiveListData

// Gives a primary and secondary discrimination
class ThenByStatusComparator(private val delegate: Comparator<CompGiveListData>) : Comparator<CompGiveListData> { // The
    // primary comparator
    override fun compare(o1: CompGiveListData, o2: CompGiveListData): Int {
        // Status only breaks ties, ordering items the delegate finds equal in ascending status.
        return delegate.compare(o1, o2).let {
            if (it == 0)
                compareValues((o1!! as CompGiveListData).status, (o2!! as CompGiveListData).status)
            else
                it
        }
    }
}
