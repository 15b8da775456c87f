package com.landetor.core.dynamic_features.classicalmusic.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row marks a category the user has unlocked.
 */
@Entity(tableName = "unlocked_categories_cm")
class ClassicalMusicUnlockedCategories(@PrimaryKey var unlockedCatId: String = "")
