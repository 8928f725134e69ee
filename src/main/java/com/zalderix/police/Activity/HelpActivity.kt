/*
 * Shows the help layout with a fixed title. The title bar's left button closes the screen, the
 * backJ text closes it and then calls Utils.gotoCenter, and every resume calls
 * Utils.checkIsloginUser with false.
 */
package com.zalderix.police.Activity

import android.os.Bundle
import android.widget.TextView
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar

class HelpActivity : BaseActivity() {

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
            // This runs after finish(), which only schedules the close, so this activity is still
            // a valid context here.
            Utils.gotoCenter(this)

        }
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)

    }

}
