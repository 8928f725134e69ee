/*
 * A callable that starts the system location settings screen from the given context, usable
 * wherever a no-argument function is expected.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Context
import android.content.Intent
import android.provider.Settings

class OpenLocationSettings(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
