/*
 * Holds one category id string, empty unless given at construction.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.entity

class BirdSoundsUnlockedCategories(var unlockedCatId: String = "")
