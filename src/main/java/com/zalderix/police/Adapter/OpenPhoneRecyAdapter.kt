package com.zalderix.police.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import torvonor.iosdialog.widget.AlertDialog
import java.io.IOException

/**
 * The list is owned by the caller and changed in place by deleteItem and addItem. It must be
 * non-null for getItemCount.
 */
class OpenPhoneRecyAdapter(val mList: JSONArray?, val context: Activity) :
    RecyclerView.Adapter<OpenPhoneRecyAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_recy_item_open_phone, parent, false)
        )
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val phone: TextView = itemView.findViewById(R.id.phone)
        val time: TextView = itemView.findViewById(R.id.time)
        val edit: TextView = itemView.findViewById(R.id.delete)
        val delete: TextView = itemView.findViewById(R.id.edit)
        val phoneStatus: TextView = itemView.findViewById(R.id.phoneStatus)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every element must be a JSONObject. A null list or another element type throws on this
        // cast.
        var mData = mList?.get(position) as JSONObject
        holder.phone.text = mData.getString("phoneNum")
        holder.time.text = mData.getString("lastUpdateTime")
        holder.phoneStatus.text = mData.getString("phoneState")
        holder.edit.setOnClickListener {
            // Sends the number as currently shown on the row, tagged POSTPHONE, to EventBus
            // subscribers.
            var eventBusModel = EventBusModel(EventBusConfig.POSTPHONE, holder.phone.text.toString())
            EventBus.getDefault().post(eventBusModel)
        }
        holder.delete.setOnClickListener {
            AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确定要删除该条数据吗")
                .setNegativeButton("取消", View.OnClickListener {
                })
                .setPositiveButton("确定", View.OnClickListener {
                    deleteItem(mData, mList)
                }).show()

        }
    }

    private fun deleteItem(row: JSONObject, mList: JSONArray?) {

        val mOkHttpClient = OkHttpClient()


        var json = JSONObject()
        json.put("name", "gps")
        json.put("phoneNum", row.getString("phoneNum"))
        var data = Utils.commitDataEncode(context, json.toJSONString())
        // Form field "a" takes element 1 of the encoded pair and "b" takes element 0, each with
        // platform line separators removed.
        val formBody = FormBody.Builder()
            .add(
                "a",
                data.get(1).replace(System.getProperty("line.separator")!!.toRegex(), "")
            )
            .add(
                "b",
                data.get(0).replace(System.getProperty("line.separator")!!.toRegex(), "")
            )
            .build()
        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(Constant.deleteHistory)
            .post(formBody)
            .build()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            // OkHttp calls back on a background thread, so the toast is posted to the UI thread.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    context.runOnUiThread {
                        Xtoastutils.info("操作失败，稍后重试")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {

                try {
                    // An exception anywhere from here on is caught below, so no toast appears and
                    // the list stays unchanged.
                    val responseBody = response.body!!
                    var jjj = JSON.parseObject(responseBody.string())
                    LogUtils.dTag("基站查询结果", "onResponse: $jjj")
                    // "a" carries the RSA-encrypted AES key, "b" the AES-encrypted payload
                    var encryKey =
                        jjj.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                    var ris = jjj.getString("b")

                    ris = ris.trim().replace(System.getProperty("line.separator")!!.toRegex(), "")
                    var DesdeString = Rsautils.decryptByPublicKey(encryKey)
                    var desString = Aes.desEncrypt(ris, DesdeString).trim()
                    LogUtils.eTag("sasasdfsrgsrd", desString)
                    LogUtils.iTag("s1", "onResponse: $jjj")

                    // Parsing and list changes run on the UI thread, because the adapter must not
                    // be modified from the OkHttp thread.
                    context.runOnUiThread {

                        var jsonObject = JSON.parseObject(desString)
                        if (jsonObject != null) {
                            var code = jsonObject.getString("code")
                            var msg = jsonObject.getString("msg")

                            if ("200" == code) {
                                // The tapped row itself is removed (rows carry no id, the server
                                // goes by its phone), not the holder's position, which may have
                                // moved or be -1 by now.
                                mList?.remove(row)

                                notifyDataSetChanged()
                                Xtoastutils.info("删除成功")
                                mList?.size


                            } else {
                                Xtoastutils.info(msg)
                            }
                        }


                    }


                } catch (e: Exception) {
                }
            }
        })


    }

    override fun getItemCount() = mList!!.size


    fun addItem(list: JSONArray) {
        // Replaces the contents of the same JSONArray rather than swapping the reference, so the
        // caller's array changes too.
        mList?.clear()
        mList?.addAll(list)
        notifyDataSetChanged()
    }
}
