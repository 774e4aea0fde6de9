/*
 * Orders favourite words by their word field's own compareTo. As an object it needs no instance.
 */
package app.listeners

import com.welvilia.quiz.spelling.FavWord
import java.util.Comparator

object FavWordComparator : Comparator<FavWord> {
    override fun compare(left: FavWord, right: FavWord): Int {
        return left.word.compareTo(right.word)
    }
}
