/*
 * Hosts a single fragment in R.id.my_frame_layout, picked from the launching intent's "type"
 * extra. onCreate sets the content view first and only then calls initViews, because the fragment
 * is added into a container that lives in that layout.
 */
package com.zalderix.walkietalkie.mainpage

import android.os.Bundle
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.mainpage.fragment.JoinRoomFragment
import com.zalderix.walkietalkie.talkpage.fragment.CallPoliceFragment
import com.zalderix.walkietalkie.talkpage.fragment.HelpFragment

class AllRoomActivity : BaseActivity() {
    companion object{
        lateinit var allRoomActivity: AllRoomActivity
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        initViews()
    }


    private fun initViews() {
        val transaction = supportFragmentManager.beginTransaction()
        // "0" (also without a "type" extra, as the "join a room" menu opens it) shows all rooms,
        // "1" HelpFragment; any other value shows CallPoliceFragment.
        val type = intent.getStringExtra("type") ?: "0"
        // The transaction is begun before the fragment is picked and committed right after the
        // add; commit schedules it on the main thread rather than running it at once.
        type.let {
            //判断是哪个Fragment
            val fragment: BaseFragment = when(it){
                "0"-> JoinRoomFragment()
                "1"-> HelpFragment()
                else-> CallPoliceFragment()
            }

            transaction.add(
                R.id.my_frame_layout,
                fragment
            )
            transaction.commit()
        }
    }

    /**
     * The fragment was added without a back stack entry, so Back leaves this screen rather than
     * removing only the fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
