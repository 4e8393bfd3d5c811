/*
 * Persists one boolean under the key basicPlan in the default shared preferences, and reads return
 * false until it is set.
 */
package com.smart.printer.print.photos.documents.printing.pictures.utils

import android.content.Context
import android.preference.PreferenceManager

class BillingModel(context: Context) {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val editor = sharedPreferences.edit()

    fun setBasicPlan(basicPlan: Boolean) {
        editor.putBoolean("basicPlan", basicPlan)
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply()
    }

    fun isBasicPlan(): Boolean {
        return sharedPreferences.getBoolean("basicPlan", false)
    }


}
