package repository

import android.content.Context
import androidx.lifecycle.LiveData
import dao.PurchaseDao
import purchasedb.PurchaseEntity

/** The stored purchases; a non-empty list means the user is premium. */
class PurchaseRepository(context: Context, val dao: PurchaseDao) {
    val purchases: LiveData<List<PurchaseEntity>> = dao.getAll()
}
