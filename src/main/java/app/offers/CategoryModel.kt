package app.offers

import androidx.lifecycle.ViewModel

/**
 * The rewarded-unlock dialog's view model: the category's title and image. The dialog sets them as
 * titleText/categoryImage, its binding reads them as title/imageUrl.
 */
class CategoryModel : ViewModel() {
    @JvmField var title: String? = null
    @JvmField var imageUrl: String? = null

    var titleText: String?
        get() = title
        set(value) { title = value }

    var categoryImage: String?
        get() = imageUrl
        set(value) { imageUrl = value }
}
