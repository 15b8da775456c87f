/*
 * Factory methods for utility objects and the purchase storage chain: the database from
 * providePurchasesDatabase feeds providePurchaseDao, whose DAO feeds providePurchaseRepository.
 * Nothing is cached here, so each call builds a new instance.
 */
package div.gallery

import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import prefs.SharedPrefsManager
import com.belmerel.currencyconverter.CurrencyConversionHelper
import com.landetor.core.inapp.billing.db.PurchaseDao
import repository.PurchaseRepository
import com.landetor.core.inapp.billing.db.PurchasesDatabase

/**
 * Utilities and purchase storage of the singleton component; SwitchingProvider calls it.
 */
class BillingModule {
    fun provideMediaUtils(
        sharedPrefsManager: SharedPrefsManager,
        context: Context,
        appEventsHelper: AnalyticsTracker,
        remoteConfigHelper: RemoteConfigStore
    ): MediaUtils = MediaUtils(context, appEventsHelper, remoteConfigHelper, sharedPrefsManager)

    fun provideCurrencyConversionHelper(context: Context): CurrencyConversionHelper =
        CurrencyConversionHelper(context)

    fun providePurchasesDatabase(context: Context): PurchasesDatabase =
        Room.databaseBuilder(context, PurchasesDatabase::class.java, "purchases_db")
            .fallbackToDestructiveMigration()
            .build()

    fun providePurchaseDao(database: PurchasesDatabase): PurchaseDao = database.purchaseDao()

    fun providePurchaseRepository(context: Context, purchaseDao: PurchaseDao): PurchaseRepository =
        PurchaseRepository(context, purchaseDao)
}
