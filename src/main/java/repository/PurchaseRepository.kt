package repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.landetor.core.inapp.billing.db.PurchaseDao
import com.landetor.core.inapp.billing.db.PurchaseObject

/** The stored purchases; a non-empty list means the user is premium. */
class PurchaseRepository(context: Context, val dao: PurchaseDao) {
    val purchases: LiveData<List<PurchaseObject>> = dao.getAll()
}
