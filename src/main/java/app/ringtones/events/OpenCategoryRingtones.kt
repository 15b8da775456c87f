/*
 * Event asking to open one category's ringtone list.
 */
package app.ringtones.events

import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

data class OpenCategoryRingtones(val category: CategoryRTItem) : CategoryListViewEvent()
