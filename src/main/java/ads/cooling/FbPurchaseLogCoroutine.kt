/*
 * Records one purchase in the preferences data store by reading the stored total and count, adding
 * the step amount and one, then saving each in its own edit.
 */
package ads.cooling

import androidx.datastore.preferences.core.edit
import app.ads.AdsApplication
import app.ads.DataStoreHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Adds [stepRef] to the stored purchase total, increments the stored purchase count
 * and writes both back to the preferences data store.
 */
suspend fun logFbMobilePurchase(stepRef: Ref.LongRef) {
    val purchaseSumRef = Ref.LongRef()
    // Takes only the first emitted snapshot, and a missing key counts as 0.
    purchaseSumRef.element = DataStoreHolder.getDataStore(AdsApplication.application).data.map { preferences ->
        preferences[AdImpressionTracker.purchaseSumKey]
    }.first() ?: 0

    val purchaseNumRef = Ref.LongRef()
    purchaseNumRef.element = DataStoreHolder.getDataStore(AdsApplication.application).data.map { preferences ->
        preferences[AdImpressionTracker.purchaseNumKey]
    }.first() ?: 0

    // For example, a stored sum of 500 with a step of 200 becomes 700, and a count of 3 becomes 4.
    purchaseSumRef.element += stepRef.element
    purchaseNumRef.element += 1

    // The sum is committed in a separate edit before the count.
    DataStoreHolder.getDataStore(AdsApplication.application).edit { preferences ->
        preferences[AdImpressionTracker.purchaseSumKey] = purchaseSumRef.element
    }
    DataStoreHolder.getDataStore(AdsApplication.application).edit { preferences ->
        preferences[AdImpressionTracker.purchaseNumKey] = purchaseNumRef.element
    }
}
