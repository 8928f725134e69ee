/*
 * Runs work in viewModelScope coroutines with a loading flag set around each block, and tracks
 * running jobs so onCleared can cancel them.
 */
package com.zalderix.walkietalkie.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    private val isLoading = MutableLiveData<Boolean>()
    private val jobs = mutableListOf<Job>()
    protected fun serverAwait(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            isLoading.value = true
            block()
            isLoading.value=false
        }.also { job ->
            job.addTo(jobs)
            // Removing on completion keeps only unfinished jobs in the list.
            job.invokeOnCompletion { jobs.remove(job) }
        }
    }



    override fun onCleared() {
        // Iterates a copy because cancelling fires the completion handlers, which remove from
        // jobs.
        jobs.toList().forEach { it.cancel() }
        super.onCleared()
    }
}
