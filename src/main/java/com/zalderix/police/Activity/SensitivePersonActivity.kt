/*
 * Hosts a two-page ViewPager with two tab labels, tips2 and tips3. setStatus keeps each label's
 * selected state and underline in step with the current page. Swipes, tab taps and onRestart all
 * go through setStatus, which also moves the pager. Other buttons open the settings, map and
 * archive screens, or a web page built from the stored openid and a fresh UUID. Counts posted on
 * EventBus are written into two badge views; this works because initView registers the activity
 * with the bus.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Constant.SpConstant
import com.zalderix.police.Fragment.FragmentSignList
import com.zalderix.police.Fragment.FragmentWarnList
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.adapter.FragmentAdapter
import java.util.ArrayList
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensitivePersonActivity : BaseActivity() {
    /**
     * The list order fixes the page index: 0 is FragmentWarnList and 1 is FragmentSignList.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initLayout(): Int {
        return R.layout.activity_sensitive_person1
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        // The tip animation plays whenever SpConstant.isShowTip is false or was never stored.
        if (!Sputils.get(SpConstant.isShowTip,false)) {
            Utils.focusWithCustomAnimation(this,findViewById<View>(R.id.show) as TextView,  "长按标题栏可以快速返回啦");
        }
    }

    /**
     * Returning from another screen always resets to the first page.
     */
    override fun onRestart() {
        super.onRestart()
        setStatus(0)
    }

    override fun initDatas() {
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
        judgeIntent()
        findViewById<View>(R.id.payRecode).setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(Intent(this@SensitivePersonActivity,
                    SensitiveSettingActivity::class.java)
                    .putExtra("intentFlag", "normal"))
        })
    }

    /**
     * Shows the tip rows and payRecode, sets the title and builds the pager. It must run only once
     * per instance, because each call appends two more fragments to the shared list.
     */
    private fun judgeIntent() {
        (findViewById<View>(R.id.tips) as LinearLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.tips1) as TextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.payRecode) as TextView).visibility = View.VISIBLE
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("移动终端管控")
        val warnFragment = FragmentWarnList()
        val videoFragment = FragmentSignList()
        fragments?.add(warnFragment)
        fragments?.add(videoFragment)
        findViewById<ViewPager>(R.id.viewpager).adapter = FragmentAdapter<Fragment>(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.viewpager).currentItem = 0
        // Syncs the tabs with page 0 before the page listener is attached.
        setStatus(0)
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Calling setStatus here does not loop: the page is already current, so ViewPager does
            // not select it again.
            override fun onPageSelected(position: Int) {
                setStatus(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)
    }

    override fun initListener() {
        findViewById<View>(R.id.tips2).setOnClickListener { v: View? -> setStatus(0) }
        findViewById<View>(R.id.tips3).setOnClickListener(View.OnClickListener { v: View? -> setStatus(1) })
        findViewById<View>(R.id.goMap).setOnClickListener(View.OnClickListener { v: View? -> startActivity(Intent(this@SensitivePersonActivity, SensitiveMapsPopActivity2::class.java).putExtra("intentFlag", "Activity")) })
        findViewById<View>(R.id.personList).setOnClickListener(View.OnClickListener { v: View? -> startActivity(Intent(this@SensitivePersonActivity, ArchiveManagerActivity::class.java)) })
        findViewById<View>(R.id.moreApk).setOnClickListener(View.OnClickListener { v: View? ->
            val openid = Sputils.get("openid", "") as String
            var uuid = UUID.randomUUID().toString()
            // Removing the hyphens turns the 36-character UUID into 32 hex characters. The URL
            // becomes sensitiveApp?wxid=<openid>&uuid=<32 hex>, and wxid is empty when no openid
            // is stored.
            uuid = uuid.replace("-", "")
            var url: String = Constant.sensitiveApp + "?" + "wxid=" + openid + "&uuid=" + uuid
            Utils.goWeb(this, url, "更多软件")
            LogUtils.iTag("李明", url)
        })
    }

    /**
     * Index 0 selects tips2 and shows line1. Any other index, whether 1 or 5, selects tips3 and
     * shows line2. The pager is moved to the given index as passed.
     */
    private fun setStatus(index: Int) {
        (findViewById<View>(R.id.tips2) as TextView).isSelected = index == 0
        (findViewById<View>(R.id.tips3) as TextView).isSelected = index != 0
        findViewById<ViewPager>(R.id.viewpager).currentItem = index
        (findViewById<View>(R.id.line1) as View).visibility = if (index == 0) View.VISIBLE else View.GONE
        (findViewById<View>(R.id.line2) as View).visibility = if (index != 0) View.VISIBLE else View.GONE
    }
    /**
     * ThreadMode.MAIN lets events posted from background threads update the badge views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // Events of any other type are ignored.
        when (eventBusModel!!.type) {
            EventBusConfig.REFRESHCOUNR1 -> {
                val data1 = eventBusModel.content
                // Both a null content and the literal text "null" show as 0.
                if (data1 != null && data1 != "null") {
                    (findViewById<View>(R.id.message1) as TextView).setText(data1)
                } else {
                    (findViewById<View>(R.id.message1) as TextView).setText("0")
                }
            }
            // REFRESHCOUNR updates the message view and REFRESHCOUNR1 updates message1, with the
            // same rule for empty content.
            EventBusConfig.REFRESHCOUNR -> {
                val data = eventBusModel.content
                if (data != null && data != "null") {
                    (findViewById<View>(R.id.message) as TextView).setText(data)
                } else {
                    (findViewById<View>(R.id.message) as TextView).setText("0")
                }
            }
            else -> {}
        }
    }

}
