package com.zalderix.walkietalkie.talkpage.ui

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// 用于获取TalkViewModel对象
class TalkViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> TalkViewModel {
    /**
     * Each call asks Koin for the TalkViewModel tied to owner (a Fragment or an Activity). A null
     * qualifier or null parameters selects the default definition.
     */
    override fun invoke(): TalkViewModel {
        return if (owner is Fragment) {
            owner.getViewModel(qualifier = qualifier, parameters = parameters)
        } else {
            (owner as ComponentActivity).getViewModel(qualifier = qualifier, parameters = parameters)
        }
    }
}
