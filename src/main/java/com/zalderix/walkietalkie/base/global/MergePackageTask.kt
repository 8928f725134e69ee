/*
 * Applies a bsdiff patch to an old file to produce a combined file, then reports the outcome on
 * the main thread.
 */
package com.zalderix.walkietalkie.base.global

import com.yzq.bsdiff.BsDiffTool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 合并文件任务
 */
suspend fun mergePackageTask(
    oldFilePath: String,
    patchFilePath: String,
    combineFilePath: String,
    callback: (result: Boolean) -> Unit
) {
    // Runs on the caller's dispatcher, and the callback gets true only when patch returns 0.
    val result = BsDiffTool.patch(oldFilePath, patchFilePath, combineFilePath)
    withContext(Dispatchers.Main) {
        callback(result == 0)
    }
}
