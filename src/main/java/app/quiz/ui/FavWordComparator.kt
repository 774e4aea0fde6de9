/*
 * Orders FavWord entries by their word, using String's case-sensitive natural ordering.
 */
package app.quiz.ui

import com.welvilia.quiz.spelling.FavWord
import java.util.Comparator

object FavWordComparator : Comparator<FavWord> {
    override fun compare(first: FavWord, second: FavWord): Int {
        return first.word.compareTo(second.word)
    }
}
