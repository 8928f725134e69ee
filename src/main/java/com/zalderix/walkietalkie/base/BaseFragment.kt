/*
 * Base fragment that builds a loading dialog once its view exists, shows a network warning on each
 * resume when the global network flag is false, and offers click throttling and LiveData
 * observation helpers. Both click forms end in View.click, and both observeKt forms end in
 * observeKt(liveData, block), which binds to viewLifecycleOwner, so observation may only start
 * while the view exists.
 */
package com.zalderix.walkietalkie.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.BaseDialog
import com.zalderix.walkietalkie.base.widget.WaitDialog

abstract class BaseFragment() : Fragment() {
    /**
     * param is not stored; the fragment is built exactly as by the no-arg constructor.
     */
    constructor(param: String) : this()

    /**
     * Null until onViewCreated, and rebuilt each time a new view is created.
     */
    var waitDialog: BaseDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because requireContext needs the fragment to be attached.
        initWaitDialog()
    }


    private fun initWaitDialog() {
        val context: Context = requireContext()
        waitDialog = WaitDialog.Builder(context)
            .setMessage(getString(R.string.common_loading))
            .create()
    }



    override fun onResume() {
        super.onResume()
        // Comparing with false means a null, not-yet-reported value shows no toast.
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！");
        }

    }

    //View的拓展函数，1 秒内的重复点击只提示不响应
    fun View.click(listener: (View) -> Unit) {
        // Each click call captures its own last, so every view has its own timer, and starting at
        // 0 lets the first click through. Clicks at 5000 and 5800 ms: the gap of 800 is not over
        // 1000, so the second only toasts and last stays 5000; a click at 6001 passes.
        var last = 0L
        this.setOnClickListener {
            val cur = System.currentTimeMillis()
            if (cur - last > 1000) {
                last = cur
                listener(this)
            } else {
                GlobalFun.Toast("点击过快")
            }

        }
    }

    open fun Toast(isLong: Boolean, msg: String) {
        ToastUtils.make().setBgColor(resources.getColor(R.color.black5_btm))
            .setTextColor(resources.getColor(R.color.white))
            .setDurationIsLong(isLong)
            .show(msg)
    }

    /** The same 1-second throttle for [view], called as click(view) { ... }. */
    @JvmName("clickView")
    fun click(view: View, listener: (View) -> Unit) {
        view.click(listener)
    }

    /** The same, called on the LiveData: liveData.observeKt { ... }. */
    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        observeKt(this, block)
    }

    /** fragment的基类用viewLifecycleOwner观察 LiveData **/
    @JvmName("observeKtOf")
    protected fun <T> observeKt(liveData: LiveData<T>, block: (T) -> Unit) {
        // Tied to the view's lifecycle, the observer is dropped when the view is destroyed, not
        // when the fragment is.
        liveData.observe(viewLifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                block(t)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
