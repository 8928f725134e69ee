/*
 * Shows the same help screen with the same close behaviour, and adds two reflection helpers on
 * AppOpsManager. checkOp asks whether an operation code is allowed for the calling uid and this
 * package. getAllOPSField prints every static int constant declared on the manager's runtime
 * class. Both helpers only act on API 19 and above.
 */
package com.zalderix.police.Activity

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import java.lang.reflect.Modifier

class HelpActivitys : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_help
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(false)

        (findViewById(R.id.titlebar) as MyTitleBar).setTitle("使用帮助");

        (findViewById(R.id.titlebar) as MyTitleBar).setLeftClickListener {
            finish()
        }
    }

    override fun initDatas() {

    }

    override fun initListener() {

        findViewById<TextView>(R.id.backJ).setOnClickListener {
            finish()
            Utils.gotoCenter(this)

        }
    }

    /**
     * Returns true only when the reflected call yields 0, which is AppOpsManager.MODE_ALLOWED.
     * Below API 19 it returns false at once, and any reflection exception is printed and also
     * gives false.
     */
    fun checkOp(context: Context, op: Int): Boolean {
        var apiLevel = android.os.Build.VERSION.SDK_INT
        if (apiLevel >= 19) {
            val mAppOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            try {
                // getDeclaredMethod looks only on the runtime class itself and matches the
                // signature (int, int, String). Setting isAccessible lets the call go through even
                // when that method is not public.
                val method = mAppOpsManager.javaClass.getDeclaredMethod(
                    "checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java
                )
                method.isAccessible = true
                val result = method.invoke(
                    mAppOpsManager,
                    op,
                    Binder.getCallingUid(),
                    context.packageName
                ) as Int
                return result == 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 获取AppOpsManager中常量
     *
     * @param context
     */
    @Throws(IllegalAccessException::class)
    fun getAllOPSField(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            val mAppOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val fields = mAppOpsManager.javaClass.declaredFields
            for (f in fields) {
                val tv = f.type
                if (tv == Int::class.javaPrimitiveType) {
                    if (Modifier.isStatic(f.modifiers)) {
                        f.isAccessible = true
                        // f.get(null) needs no instance because only static fields reach this
                        // line; each one prints to standard output as name = value.
                        println("${f.name} = ${f.get(null)}")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)

    }

}
