/*
 * Keeps the order id from the launching intent. The order button opens OrderInfoActivity with that
 * id. The toShop button closes this screen and calls Utils.gotoCenter.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar

class PaySuccessActivity : BaseActivity() {
    /* 订单号*/
    private var orderId: String? = null
    override fun initLayout(): Int {
        return R.layout.activity_pay_success
    }

    override fun initDatas() {
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("积分充值")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { v: View? -> finish() }
        // This is read only here and passed on unchanged. A null extra reaches OrderInfoActivity
        // as null.
        orderId = intent.getStringExtra("orderId")
    }

    override fun initListener() {
        findViewById<View>(R.id.order).setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(Intent(this@PaySuccessActivity, OrderInfoActivity::class.java)
                    .putExtra("orderId", orderId))
        })
        // finish() only marks the activity to close, so Utils.gotoCenter still runs with this
        // activity as its context.
        findViewById<View>(R.id.toShop).setOnClickListener(View.OnClickListener { v: View? ->
            finish()
            Utils.gotoCenter(this)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(false)
    }

    protected override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)
    }
}
