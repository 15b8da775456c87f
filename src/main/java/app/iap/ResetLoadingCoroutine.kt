package app.iap

/**
 * Sets [BillingManager.connectionState] back to `false`.
 */
suspend fun resetLoading(manager: BillingManager) {
    // Undoes the true emitted after a billing flow launched successfully.
    manager.connectionState.emit(false)
}
