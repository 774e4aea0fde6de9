package app.quiz.ui

import com.welvilia.quiz.spelling.FavWord
import java.util.Comparator

object FavWordComparator : Comparator<FavWord> {
    /**
     * Orders favourites by word using case-sensitive String.compareTo, so "Zebra" sorts before
     * "apple".
     */
    override fun compare(p0: FavWord, p1: FavWord): Int {
        return p0.word.compareTo(p1.word)
    }
}
