/*
 * Shows a JSONArray of per-counterparty transaction summaries as swipeable list rows and lets the
 * user delete a row on the server. onBindViewHolder fills each row through setContent and
 * formatMoeny and wires up three actions. Tapping the counterparty name posts a search event, and
 * tapping the row posts an analysis event. The swipe menu's delete button opens a confirmation
 * dialog. Confirming calls deleteItem, which sends the row id encoded by Utils.commitDataEncode,
 * decrypts the reply, and on code "200" removes the matching object from the same JSONArray the
 * adapter reads.
 */
package com.zalderix.police.Adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

import torvonor.iosdialog.widget.AlertDialog

/**
 * mList is shared with deleteItem, which removes entries from it in place. context supplies the
 * inflater, colors, dialogs and the UI thread that network callbacks post back to.
 */
class TimesQueryRecyAdapter(val mList: JSONArray?, val context: Activity) : RecyclerView.Adapter<TimesQueryRecyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_recycler_timesorder_item, parent,false)

        return ViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        // An empty array yields 0 rows; otherwise the row count equals the array size.
        return if (mList!!.isEmpty()){
            0;
        }else{
            mList!!.size
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each array element is cast to JSONObject, so every entry must be an object carrying the
        // keys read below.
        val jsonBean: JSONObject = mList?.get(position) as JSONObject

        setContent(holder.itemOrderNumber,"交易次数:",jsonBean.getString("total"))
        setContent(holder.itemName,"交易对方:",jsonBean.getString("df_account"))


        // The in and out counts are shown as raw strings with a count suffix, without going
        // through setContent.
        holder.receiveTimes.setText(jsonBean.getString("inFreq") + "次")
        holder.outTimes.setText(jsonBean.getString("outFreq") + "次")

        val inMoneys: String = formatMoeny(jsonBean,"inAmount")
        setContent(holder.receiveMoney, "金额:",inMoneys)

        val outMoneys: String = formatMoeny(jsonBean, "outAmount")
        setContent(holder.outMoneys,"金额:", outMoneys)

        val totalMoneys: String = formatMoeny(jsonBean, "tradeAmount")
        setContent(holder.totalMoney,"总交易金额:", totalMoneys)



        // The row id is captured per bind so that a later delete can find the entry by id rather
        // than by adapter position.
        var id: String? = jsonBean.getString("id")

        holder.delete.setOnClickListener {
            // The dialog is not cancelable, so it can only be left through its buttons, and the
            // negative handler does nothing.
            AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确定要删除该条数据吗")
                .setCancelable(false)
                .setNegativeButton("取消") {
                }
                .setPositiveButton("确定", View.OnClickListener {
                    deleteItem(holder, mList, id)
                }).show()
        }

        holder.itemClick.setOnClickListener {
            // The analysis event carries both the counterparty account and the bf_account of this
            // row, serialized as a JSON string.
            val json = JSONObject()
            json.put("df_account", jsonBean.getString("df_account"))
            json.put("bf_account", jsonBean.getString("bf_account"))

            EventBus.getDefault()
                .post(EventBusModel(EventBusConfig.HDZDANALYSISOPEN, json.toString()))
        }
    }

    /**
     * Deletes one record on the server, then mirrors the deletion in dataList and the adapter on
     * the UI thread. holder is used only to close its swipe menu afterwards.
     */
    private fun deleteItem(holder: ViewHolder,dataList:JSONArray?,id:String?){
        val client = OkHttpClient()
        val json = JSONObject()
        json.put("id", id)
        val dataStrFromNet = Utils.commitDataEncode(context, json.toJSONString())
        // commitDataEncode returns an array whose element 1 is sent as "a" and element 0 as "b".
        // Line separators are stripped from both before they are sent.
        val formBody = FormBody.Builder()
            .add("a", dataStrFromNet[1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
            .add("b", dataStrFromNet[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
            .build()
        // The token stored in MMKV under "singletoken" goes in a header. An empty string is used
        // when it is absent.
        val request = Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.deleteChargeRecoder).post(formBody).build()
        val call = client.newCall(request)
        // enqueue runs the request asynchronously, so both callbacks run off the main thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    // Any transport failure ends in a retry-later toast, posted to the UI thread.
                    context.runOnUiThread { Xtoastutils.info("操作失败，稍后重试") }
                }catch ( e:Exception){
                    e.printStackTrace()
                }


            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val s = response.body!!.string()
                    var jsonObject: JSONObject? = JSON.parseObject(s)
                    // The reply's "a" field is RSA-decrypted with the public key to recover an AES
                    // key, which then decrypts the "b" field into the result JSON.
                    val decryptedAesKey = Rsautils.decryptByPublicKey(jsonObject!!.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), ""))
                    val resultData = Aes.desEncrypt(jsonObject.getString("b").trim().replace(System.getProperty("line.separator")!!.toRegex(), ""), decryptedAesKey).trim()
                    // The result is handled on the UI thread because it mutates the adapter's data
                    // and views.
                    context.runOnUiThread{
                        var responJson: JSONObject? = JSON.parseObject(resultData)
                        if (responJson != null) {
                            val code = responJson.getString("code")
                            val msg = responJson.getString("msg")
                            // code is compared as a string, so only the exact text "200" counts as
                            // success. Any other value shows the server's msg instead.
                            if ("200" == code) {
                                // The position is looked up by id when the response arrives,
                                // not captured at bind time, so removals made after binding are
                                // accounted for.
                                val index = dataList!!.indexOfFirst { (it as? JSONObject)?.getString("id") == id }
                                // An id that is no longer in the list gives index -1, so nothing
                                // is removed. The success toast and the swipe close still happen.
                                if (index >= 0) {
                                    dataList.removeAt(index)
                                    notifyItemRemoved(index)
                                }
                                Xtoastutils.info("删除成功")
                                holder.swip.quickClose()
                            } else {
                                Xtoastutils.info(msg)
                            }
                        }
                    }
                }catch (e:Exception){
                    // Parse or decrypt errors in the reply fall through here and show the same
                    // retry toast as a network failure.
                    e.printStackTrace()
                    context.runOnUiThread { Xtoastutils.info("操作失败，稍后重试") }
                }
            }
        })
    }

    /**
     * 格式化金额
     */
    private fun formatMoeny(jsonBean: JSONObject?, getKey: String): String{

        // Produces two decimals for non-zero amounts, for example "12.5" becomes "12.50". A null
        // value, "0" or "0.0" stays "0" with no decimals.
        val inMoneyStr:String?

        inMoneyStr = jsonBean?.getString(getKey)
        var inmoneys = "0"
        if (inMoneyStr != null && inMoneyStr != "0" && inMoneyStr != "0.0") {
            inmoneys = java.lang.String.format("%.2f", inMoneyStr.toDouble())
        }
        return inmoneys
    }

    private fun setContent(textView: TextView, info: String, content: String?) {

        // Null or empty content is shown as "--".
        var cot =""
        cot = if (TextUtils.isEmpty(content)){
            "--"
        }else {
            content.toString()
        }
        // Only the counterparty label gets the clickable blue value and the search icon. All other
        // labels render as grey label text followed by bold black value text.
        if (info == "交易对方:") {
            SpanUtils.with(textView)
                .append(info + "")
                .setForegroundColor(context.getColor(R.color.text_color_666))
                .setTypeface(Typeface.DEFAULT)
                .append(cot + " ")
                .setForegroundColor(context.getColor(R.color.text_color_blue1))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setClickSpan(context.getColor(R.color.text_color_blue1),true,View.OnClickListener {
                    // The click posts the displayed text, which is "--" when the account was
                    // empty.
                    EventBus.getDefault().post(
                        EventBusModel(
                            EventBusConfig.SEARCHNAMR,
                            cot
                        )
                    )
                })
                .appendImage(R.mipmap.search5,SpanUtils.ALIGN_CENTER)
                .create()
        } else {
            SpanUtils.with(textView)
                .append(info + "")
                .setForegroundColor(context.getColor(R.color.text_color_666))
                .setTypeface(Typeface.DEFAULT)
                .append(cot)
                .setForegroundColor(context.getColor(R.color.black))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .create()
        }

    }

    /**
     * Inner class that caches the row's views once per inflated layout. The swipe layout and
     * delete button it holds back the delete flow.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val itemOrderNumber: TextView =itemView.findViewById(R.id.itemTitle)//交易次数
        val totalMoney: TextView=itemView.findViewById(R.id.itemToatalM)//总交易金额
        val itemName: TextView=itemView.findViewById(R.id.itemDate)//交易对方

        val receiveTimes: TextView=itemView.findViewById(R.id.itemWay)//收到次数
        /**
         * This id and the delete id come from com.zalderix.safety.R, not this module's R.
         */
        val receiveMoney: TextView=itemView.findViewById(com.zalderix.safety.R.id.money)//金额

        val outTimes: TextView=itemView.findViewById(R.id.itemMi)//转出次数
        val outMoneys: TextView=itemView.findViewById(R.id.itemMoney)//金额
        val swip:SwipeMenuLayout = itemView.findViewById(R.id.swip)
        val delete:TextView = itemView.findViewById(com.zalderix.safety.R.id.delete)
        val itemClick:ConstraintLayout = itemView.findViewById(R.id.itemclick)

    }
}
