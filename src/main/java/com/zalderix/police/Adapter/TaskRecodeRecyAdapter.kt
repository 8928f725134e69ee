/*
 * Shows records from a JSON array in a RecyclerView and lets the user delete one through a swipe
 * menu and a confirmation dialog. The flag picks between two display modes, an amount with a minus
 * sign or points with a plus sign, and also picks which delete endpoint is called. A confirmed
 * delete encodes the row id and posts it with the stored token. It then decodes the two-part reply
 * and, on code 200, removes the matching row from the caller's array in place and animates the
 * removal on the UI thread.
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
import com.bumptech.glide.Glide
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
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

import torvonor.iosdialog.widget.AlertDialog

class TaskRecodeRecyAdapter(private val mList: JSONArray?, private val context: Activity) :
    RecyclerView.Adapter<TaskRecodeRecyAdapter.ViewHolder>() {
    /**
     * True selects the total_fee display and the deleteChargeRecoder endpoint; false selects
     * integral and deleteRecoder. It is read both when binding and when a delete request is built.
     */
    private var flag: Boolean = true

    fun setFlag(flag: Boolean) {
        this.flag = flag
        // Every row is rebound because the mode changes each row's text and delete target; the
        // array itself is unchanged.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.layout_recycler_task_item, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {

        return if (mList!!.isEmpty()) {
            0
        } else {
            mList!!.size
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage: ImageView
        val itemTitle: TextView
        val itemDate: TextView
        val itemPrice: TextView
        val swip: SwipeMenuLayout
        val delete: TextView
        init {
            itemImage = itemView.findViewById<ImageView>(R.id.itemIv)
            itemTitle = itemView.findViewById<TextView>(R.id.itemTitle)
            itemDate = itemView.findViewById<TextView>(R.id.itemDate)
            itemPrice = itemView.findViewById<TextView>(R.id.itemPrice)
            swip = itemView.findViewById(R.id.swip)
            // The delete button id comes from the com.zalderix.safety resource class, unlike the
            // other views in this holder.
            delete = itemView.findViewById(com.zalderix.safety.R.id.delete)
        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each element must be a JSONObject for this cast to succeed.
        val data = mList?.get(position) as JSONObject

        if (flag) {
            holder.itemTitle.text = data.getString("name")
            holder.itemDate.text = data.getString("intime")
            // With total_fee "12.5" the price reads "-12.5 元".
            holder.itemPrice.text = "-" + data.getString("total_fee") + " 元"
            // The id is captured by the click listener below; rebinding this holder replaces the
            // listener with one for the new row.
            var id = data.getString("id")
            Glide.with(context).load(Constant.SIGNHOST + data.getString("imgPath"))
                .into(holder.itemImage)

            // Only the positive button starts the network delete; the negative button's handler is
            // empty.
            holder.delete.setOnClickListener {
                AlertDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg("确定要删除该条数据吗")
                    .setCancelable(false)
                    .setNegativeButton("取消", View.OnClickListener {

                    })
                    .setPositiveButton("确定") {
                        deleteItem(holder, mList, id)
                    }.show()
            }
        } else {
            holder.itemTitle.text = data.getString("name")
            holder.itemDate.text = data.getString("intime")
            // With integral "30" the price reads "+30 积分".
            holder.itemPrice.text = "+" + data.getString("integral") + " 积分"
            var id = data.getString("id")
            Glide.with(context).load(Constant.SIGNHOST + data.getString("imgPath"))
                .into(holder.itemImage)
            holder.delete.setOnClickListener {
                AlertDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg("确定要删除该条数据吗")
                    .setCancelable(false)
                    .setNegativeButton("取消", View.OnClickListener {

                    })
                    .setPositiveButton("确定") {
                        deleteItem(holder, mList, id)
                    }.show()
            }
        }
    }

    /**
     * The request runs on OkHttp's threads, and every view change and toast is posted back to the
     * activity's UI thread.
     */
    private fun deleteItem(holder: ViewHolder, dataList: JSONArray?, id: String) {

        //得到okhttp的实例
        val client = OkHttpClient()
        //构造request对象，这里采用建造器来构造
        val parms = JSONObject()
        parms.put("id", id)
        val data = Utils.commitDataEncode(
            context,
            parms.toJSONString()
        )
        // Element 1 of the encoded pair goes in field a and element 0 in field b, with line
        // separators removed so each value is a single line.
        val body = FormBody.Builder()
            .add("a", data[1].replace(System.getProperty("line.separator").toRegex(), ""))
            .add("b", data[0].replace(System.getProperty("line.separator").toRegex(), ""))
            .build()
        val request: Request
        val pathString: String
        // The endpoint follows the flag at click time, not the flag the row was bound with.
        if (flag) {
            pathString = Constant.deleteChargeRecoder
        } else {
            pathString = Constant.deleteRecoder
        }
        // The token header is the value stored under singletoken.
        request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(pathString)
            .post(body)
            .build()

        //回调
        client.newCall(request).enqueue(object : Callback {
            // A network failure only shows a retry toast and leaves the list untouched.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    context.runOnUiThread {
                        Xtoastutils.info("操作失败，稍后重试")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing a or b field, or any decryption error, falls into the catch below
                    // and shows the failure toast.
                    val result = JSON.parseObject(response.body!!.string())
                    val a = result.getString("a").replace(
                        System.getProperty("line.separator").toRegex(),
                        ""
                    )
                    // Unlike a, b is also trimmed of leading and trailing characters up to the
                    // space character before separators are removed.
                    val b =
                        result.getString("b").trim { it <= ' ' }.replace(
                            System.getProperty("line.separator").toRegex(),
                            ""
                        )
                    //得到服务器端的 AES秘钥
                    val serverAES =
                        Rsautils.decryptByPublicKey(a)
                    //使用 AES秘钥 解密b值
                    var dataDesEncode = Aes.desEncrypt(b, serverAES)
                    // Characters up to the space character are trimmed from both ends so the
                    // decrypted text parses as JSON.
                    dataDesEncode = dataDesEncode.trim { it <= ' ' }

                    // Parsing and list changes happen on the UI thread; the code is compared as a
                    // string.
                    context.runOnUiThread {
                        val jsonReceive = JSON.parseObject(dataDesEncode)
                        if (jsonReceive != null) {
                            val code = jsonReceive.getString("code")
                            val msgs = jsonReceive.getString("msg")
                            if ("200" == code) {
                                // The position is looked up by id now, so rows shifted by
                                // earlier removals or recycled holders are accounted for.
                                val index = dataList!!.indexOfFirst { (it as? JSONObject)?.getString("id") == id }
                                // If the id is no longer present, nothing is removed but the
                                // success toast still shows. Example: ids [4, 7, 9], deleting 7
                                // gives index 1 and leaves [4, 9].
                                if (index >= 0) {
                                    dataList.removeAt(index)
                                    notifyItemRemoved(index)
                                }
                                Xtoastutils.info("删除成功")
                                // This closes the swipe menu of the holder that was clicked, which
                                // may by now be bound to another row.
                                holder.swip.quickClose()
                            } else {
                                // Any other code shows the server's msg text.
                                Xtoastutils.info(msgs)
                            }

                        }
                    }


                } catch (e: Exception) {
                    // Besides the stack trace, the user sees the same toast as on a network
                    // failure.
                    e.printStackTrace()
                    context.runOnUiThread {
                        Xtoastutils.info("操作失败，稍后重试")
                    }
                }

            }
        })
    }
}
