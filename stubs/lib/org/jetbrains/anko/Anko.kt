/* Stand-in for Anko's startActivity on a Context (not served): extras are put as they are given. */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * A value that is not Serializable, such as a plain Parcelable or a Bundle, throws
 * ClassCastException here, while Anko puts those as their own extra types.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).apply { params.forEach { (key, value) -> putExtra(key, value as Serializable?) } })
