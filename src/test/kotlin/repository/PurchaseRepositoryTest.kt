/*
 * Checks that PurchaseRepository's purchases LiveData follows the purchase table. Rows inserted
 * through its DAO appear, and a repeated sku replaces its row rather than adding one. A delete by
 * sku removes the row. It runs on an in-memory Room database and polls by idling the main looper
 * until the observed list matches.
 */
package repository

import android.os.Looper
import androidx.room.Room
import com.landetor.core.inapp.billing.db.PurchaseObject
import com.landetor.core.inapp.billing.db.PurchasesDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseRepositoryTest {
    @Test
    fun storedPurchasesAreWatchedAndDeletedBySku() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the test call the DAO directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, PurchasesDatabase::class.java).allowMainThreadQueries().build()
        val repo = PurchaseRepository(context, db.purchaseDao())
        var skus: List<String> = emptyList()
        // The skus are sorted so that the check does not depend on the order the query returns
        // them in.
        repo.purchases.observeForever { list -> skus = list.map { it.skuID }.sorted() }

        fun awaitSkus(expected: List<String>) {
            val deadline = System.currentTimeMillis() + 5_000
            // Polls for up to five seconds, idling the main looper so LiveData can deliver; the
            // assert then reports the last list seen.
            while (skus != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(expected, skus)
        }

        repo.dao.insert(PurchaseObject("animal_lifetime_medium", 1L, 1))
        repo.dao.insert(PurchaseObject("animal_rt_subscription", 2L, 1))
        // Storing the same sku again replaces its row.
        repo.dao.insert(PurchaseObject("animal_lifetime_medium", 3L, 1))
        awaitSkus(listOf("animal_lifetime_medium", "animal_rt_subscription"))

        repo.dao.delete("animal_rt_subscription")
        awaitSkus(listOf("animal_lifetime_medium"))
        db.close()
    }
}
