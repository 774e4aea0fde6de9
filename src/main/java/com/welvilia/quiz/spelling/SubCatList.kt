/*
 * Groups one game's subcategories, which the activity picks out from the bundled JSON by gameId.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class SubCatList(
	val gameId:Int,
	val totalCount:Int,
	val subCats:ArrayList<SubCat>
)
