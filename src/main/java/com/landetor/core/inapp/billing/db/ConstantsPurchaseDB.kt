/*
 * Declares a singleton object with no members.
 */
package com.landetor.core.inapp.billing.db

object ConstantsPurchaseDB {

}
