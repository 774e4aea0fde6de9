/*
 * Describes one subcategory; count sits outside the constructor, so data-class equality ignores
 * it.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class SubCat(
	val catName:String,
	val catId:Int,
	val file:String
){
	var count:Int = 0
}
