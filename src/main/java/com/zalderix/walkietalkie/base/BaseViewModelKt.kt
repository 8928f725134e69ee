/*
 * Appends a Job to a list; serverAwait uses it to track its launches.
 */
@file:JvmName("BaseViewModelKt")

package com.zalderix.walkietalkie.base

import kotlinx.coroutines.Job

internal fun Job.addTo(list: MutableList<Job>) {
    list.add(this)
}
