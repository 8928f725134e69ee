package com.zalderix.walkietalkie.talkpage.ui

import androidx.lifecycle.LifecycleOwner
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Koin's getViewModel stores the instance in the owner's ViewModelStore, so every call for one
 * owner returns the same TalkViewModel.
 */
class TalkViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<TalkViewModel> {
    override fun invoke(): TalkViewModel {
        return owner.getViewModel(TalkViewModel::class, qualifier, parameters)
    }
}
