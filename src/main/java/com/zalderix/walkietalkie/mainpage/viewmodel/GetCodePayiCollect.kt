/*
 * Follows the same decode path as GetCodeCollect, with two differences: it turns the global
 * loading state off before any decryption, and it reads SMSCode lazily. Because loading is cleared
 * first, it is already off if a later step throws.
 */
package com.zalderix.walkietalkie.mainpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.demon.utils.Aes
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.Rsautils
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import org.json.JSONObject

/**
 * Hides the loading state, decrypts the verification code response and stores the code in [App.tempCode].
 */
internal class GetCodePayiCollect  {
    suspend operator fun invoke(bean: CodeBackBean) {
        GlobalViewModel.setLoading(false)
        val Base64Text1 =
            System.getProperty("line.separator")?.let { bean.a.replace(it.toRegex(), "") } //taking Base64Text one by one
        val Base64Text2 =
            System.getProperty("line.separator")?.let { bean.b.replace(it.toRegex(), "") }

        val decryptResult3 = Rsautils.decryptByPublicKey(Base64Text1)  /////Rsa加密后的密钥
        val Commandencrypted = Aes.desEncrypt(
            Base64Text2,
            decryptResult3
        )  ////解析出信息
        val jsonstr = Commandencrypted.trim()
        // The lazy read means SMSCode is parsed only when code is 200. In that case getString
        // throws if SMSCode is missing; for other codes its absence has no effect.
        val upid by lazy { JSONObject(jsonstr).getString("SMSCode") }
        val code = JSONObject(jsonstr).getString("code")
        LogUtils.e("ssssdaefafeagfa","000000-----")
        // Reading upid here is what runs the lazy parse.
        if (code=="200"){
            App.tempCode = upid

        }else if(code=="201"){
            ToastUtils.showLong(JSONObject(jsonstr).getString("msg"))
            LiveEventBus.get<String>("StopVeryCode").post("")
        }
        LogUtils.e("ffffffffffsdfsdf","----")


    }
}
