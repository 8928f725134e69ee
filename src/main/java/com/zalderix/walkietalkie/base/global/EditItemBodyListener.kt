/*
 * Wires up a custom dialog body with a content field, two required fields and cancel and update
 * buttons. Both buttons close the dialog held in GlobalFun.editItemDialog. The update button
 * passes the two fields on as one joined string, but only once neither field is empty.
 */
package com.zalderix.walkietalkie.base.global

import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.R
import com.mylhyl.circledialog.CircleViewHolder
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener

class EditItemBodyListener(private val positiveCallback : (String)->Unit,
    private val text : String?) : OnCreateBodyViewListener {
    override fun onCreateBodyView(holder: CircleViewHolder) {
        val editContent = holder.dialogView.findViewById<EditText>(R.id.content)
        val editGongshi = holder.dialogView.findViewById<EditText>(com.zalderix.police.R.id.gongshi)
        val editDanhao = holder.dialogView.findViewById<EditText>(com.zalderix.police.R.id.danhao)

        val cancel = holder.dialogView.findViewById<TextView>(com.zalderix.police.R.id.cancel)
        val update = holder.dialogView.findViewById<TextView>(com.zalderix.police.R.id.update)

        // The button closes the shared GlobalFun.editItemDialog, so that field must point at the
        // dialog that shows this body.
        cancel.setOnClickListener {
            GlobalFun.editItemDialog.dismiss()
        }

        update.setOnClickListener {
            // The checks run in order, and the first empty field shows a toast and stops the
            // click. The dialog stays open and the callback is not run.
            if (editGongshi.text.isEmpty()) {

                ToastUtils.showLong("请填写快递公司名称")
                return@setOnClickListener
            }
            if (editDanhao.text.isEmpty()) {

                ToastUtils.showLong("请填写快递单号")
                return@setOnClickListener
            }
            // If gongshi is "abc" and danhao is "123", the callback receives "abc,123".
            positiveCallback(editGongshi.text.toString()+","+editDanhao.text)
            GlobalFun.editItemDialog.dismiss()

        }

        // The content field is filled with the text passed in after the listeners are set. It is
        // not part of the callback's result.
        editContent.setText(text)
    }
}
