package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/**
 * Saved progress counters by preference key: questions answered and scores per level, category
 * and game, and levels played per game. Defaults give the no-argument constructor a cloud read
 * needs.
 */
@Keep
data class GameSavedData(
    val levelQC: HashMap<String, Int>? = null,
    val levelScore: HashMap<String, Int>? = null,
    val catQC: HashMap<String, Int>? = null,
    val catScore: HashMap<String, Int>? = null,
    val gameQC: HashMap<String, Int>? = null,
    val gameScore: HashMap<String, Int>? = null,
    val gameLC: HashMap<String, Int>? = null
)
