/*
 * Renders one day cell per entry of a JSON array for a sign-in calendar and lets the user sign in
 * on the day that is currently allowed. onBindViewHolder reads each entry's reward type, image,
 * amount and the signIn/canSignIn flags to choose the layout and colours, then attaches a click
 * handler that checks a stored requestCode. Only a stored value of 200 lets the click proceed; any
 * other value opens a certification dialog instead. Tapping a signable day calls setSign, which
 * checks connectivity, encrypts a form and posts it with OkHttp. Its background callback decrypts
 * the reply and then, on the UI thread, restyles the same holder and posts a SIGNSUCCESS EventBus
 * event.
 */
package com.zalderix.police.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Takes an Activity rather than a plain Context because runOnUiThread is needed in the network
 * callbacks, as well as for inflation and resources.
 */
class SignRecyAdapter(private val mList: JSONArray, private val context: Activity) :
    RecyclerView.Adapter<SignRecyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_recy_signitem, parent, false)
        return ViewHolder(view)
    }

    /**
     * Called for taps on days that are neither signed nor signable.
     */
    interface OnItemClickListner {
        fun onItemClick(position: Int)
    }

    /**
     * Optional; while it is null, taps on locked days do nothing.
     */
    var onItemClickListner: OnItemClickListner? = null
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val jsonObject = mList[position] as JSONObject
        // A reward of "integral" selects the small icon plus "+amount" text, and any other value,
        // including null, shows only the large image.
        val signFlag = jsonObject.getString("reward")
        val img = jsonObject.getString("img")
        val isSign = jsonObject.getBooleanValue("signIn")
        val canSign = jsonObject.getBooleanValue("canSignIn")
        val amount = jsonObject.getString("amount")
        // Each branch sets the visibility of all three views so that a holder recycled from the
        // other branch does not keep showing the wrong ones.
        if (signFlag == "integral") {
            holder.signIv.visibility = View.VISIBLE
            holder.bigIv.visibility = View.GONE
            holder.signTv.visibility = View.VISIBLE
            holder.signTv.text = "+" + amount
            Glide.with(context).load(Constant.SIGNHOST + img).into(holder.signIv)
        } else {
            holder.signIv.visibility = View.GONE
            holder.bigIv.visibility = View.VISIBLE
            holder.signTv.visibility = View.GONE
            Glide.with(context).load(Constant.SIGNHOST + img).into(holder.bigIv)
        }
        // The label is 1-based, so position 0 shows day 1; the signed branch below overwrites it
        // with the signed-in text.
        holder.signDate.setText("第" + (position + 1) + " 天")
        // signIn is checked first, so an entry with both flags true is drawn as signed. Every
        // branch resets the background and both text colours so that recycled holders lose their
        // previous styling.
        if (isSign) {
            holder.itemView.setBackgroundDrawable(context.getDrawable(R.drawable.edittext_bg_blue_fill))
            holder.signTv.setTextColor(context.getColor(R.color.text_color_333))
            holder.signDate.setTextColor(context.getColor(R.color.text_color_666))
            holder.signDate.setText("已签到")
        } else if (canSign) {
            holder.itemView.setBackgroundDrawable(context.getDrawable(R.drawable.edittext_bg_biue_fill3))
            holder.signTv.setTextColor(context.getColor(R.color.white))
            holder.signDate.setTextColor(context.getColor(R.color.white))
        } else {
            holder.itemView.setBackgroundDrawable(context.getDrawable(R.drawable.edittext_bg_gray_fill))
            holder.signTv.setTextColor(context.getColor(R.color.text_color_333))
            holder.signDate.setTextColor(context.getColor(R.color.text_color_666))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The value defaults to 0 when nothing is stored, so without a stored 200 every
                // tap goes to the certification dialog.
                val flagTag = Sputils.get("requestCode", 0)
                if (flagTag != null && flagTag == 200) {
                    if (isSign) {
                        Xtoastutils.info("您已签到了，不可重签")
                    } else if (canSign) {
                        setSign(signFlag, amount, holder, jsonObject)
                    } else {
                        // Reports the position captured when this holder was bound.
                        if (onItemClickListner != null) {
                            onItemClickListner?.onItemClick(position)
                        }
                    }
                } else {
                    val alertDialogs = AlertDialogs(context)
                    alertDialogs.showCerDialog(flagTag, context)
                }

            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val signTv: TextView = itemView.findViewById(R.id.signTv)
        val signIv: ImageView = itemView.findViewById(R.id.signIv)
        val bigIv: ImageView = itemView.findViewById(R.id.bigIv)
        val signDate: TextView = itemView.findViewById(R.id.signDate)
    }

    /**
     * Reached only from the canSignIn branch; flage, amount and json are passed through to the
     * success dialog, and holder is restyled in place on success.
     */
    private fun setSign(flage: String, amount: String, holder: ViewHolder, json: JSONObject) {
        // Two checks are made: isky must return true and getapntype must not return 0. If either
        // fails, the disconnected toast is shown and the method returns before any request is
        // built.
        var isNetworkConnect = NetWorkUtils.isky(context)
        if (isNetworkConnect == true) {
            var apntype = NetWorkUtils.getapntype(context)
            if (apntype == 0) {
                Xtoastutils.info("网络已断开，请检查！")
                return
            }
        } else {
            Xtoastutils.info("网络已断开，请检查！")
            return
        }
        val client = OkHttpClient()
        val totalData = JSONObject()
        var userId = Sputils.get("openid", "")
        totalData["userId"] = userId
        val activityTime =
            TimeUtils.string2Millis("2021-9-19 00:00:00")
        val endTime =
            TimeUtils.string2Millis("2021-10-10 23:59:59")
        val nowTime = TimeUtils.getNowMills() //当前时间
        // The activity name depends on the current time: inside the fixed window, both ends
        // included, it is "国庆签到", and otherwise it is "7天签到". For example, one millisecond after
        // endTime the 7-day name is sent.
        if (activityTime > nowTime || endTime < nowTime) {
            totalData["activityName"] = "7天签到"
        } else {
            totalData["activityName"] = "国庆签到"
        }
        // Element 1 of the encoded list is sent as field a and element 0 as field b, each with
        // platform line separators removed.
        val arranData: List<String> =
            Utils.commitDataEncode(context, totalData.toJSONString())
        val form =
            FormBody.Builder()
                .add("a", arranData[1].replace(System.getProperty("line.separator").toRegex(), ""))
                .add("b", arranData[0].replace(System.getProperty("line.separator").toRegex(), ""))
                .build()
        // The token header is read from MMKV under "singletoken" and cast to String.
        val request: Request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(Constant.sign)
            .post(form)
            .build()
        client.newCall(request).enqueue(object : Callback {
            // OkHttp calls this off the main thread, so the toast goes through runOnUiThread. A
            // timeout is recognised whether it is the exception itself or its cause.
            override fun onFailure(call: Call, e: IOException) {
                context?.runOnUiThread(Runnable {
                    if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                        Xtoastutils.info("网络请求超时，请检查网络连接")
                    } else {
                        Xtoastutils.info("请求失败，请稍后重试)")
                    }
                })
            }

            // The reply carries a, which is decrypted with the RSA public key to get the AES key,
            // and b, which is decrypted with that key. The resulting text is JSON holding code and
            // msg.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val result: String = response.body!!.string()
                    var resultJson: JSONObject = JSON.parseObject(result)
                    var aesKey = resultJson.getString("a").replace(
                        System.getProperty("line.separator").toRegex(),
                        ""
                    )
                    var bj =
                        resultJson.getString("b").trim()
                            .replace(System.getProperty("line.separator").toRegex(), "")
                    var deobj = Aes.desEncrypt(
                        bj,
                        Rsautils.decryptByPublicKey(aesKey)
                    )
                    var djs = JSON.parseObject(deobj.trim())
                    var code = djs.getInteger("code")
                    var msg = djs.getString("msg")
                    // A missing code, or any value other than 200, shows the server msg; string
                    // concatenation turns a null msg into "null".
                    if (code == null || code != 200) {
                        context.runOnUiThread(Runnable {
                            Xtoastutils.info(msg + "")
                        })
                        return
                    }
                    // On success the holder is given the same signed look as the isSign branch of
                    // onBindViewHolder, and the event tells other subscribers that the sign-in
                    // succeeded.
                    context.runOnUiThread(Runnable {
                        val dialog = AlertDialogs(context)
                        dialog.showSignCompile(amount, flage, json)
                        holder.signDate.setText("已签到")
                        holder.signTv.setTextColor(context.getColor(R.color.text_color_333))
                        holder.signDate.setTextColor(context.getColor(R.color.text_color_666))
                        holder.itemView.setBackgroundDrawable(context.getDrawable(R.drawable.edittext_bg_blue_fill))
                        EventBus.getDefault().post(EventBusModel(EventBusConfig.SIGNSUCCESS))
                    })
                } catch (e: Exception) {
                    context.runOnUiThread(Runnable {
                        Xtoastutils.info("请求失败，请稍后重试")
                    })
                }

            }
        })
    }
}
