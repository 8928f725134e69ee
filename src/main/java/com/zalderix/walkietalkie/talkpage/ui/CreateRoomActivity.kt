/*
 * Drives the create-room screen. A tap on the room-state switch slides it 200 px right or left,
 * based on the view model's roomStateSwitchFlag. When the slide ends, the listener fixes the
 * position, swaps the icon, flips the flag and fades the key field in or out. The create button
 * checks the name, passes name and key to createRoom, and on success posts RefreshRoomList and
 * closes. A global loading flag shows or hides the wait dialog.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.Callback
import com.zalderix.walkietalkie.base.utils.NameUtil
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateRoomActivity : BaseActivity() {
    private lateinit var create_romm_state: LinearLayout
    private lateinit var public_page_back: LinearLayout
    private lateinit var random_img: ImageView
    private lateinit var createroombtn: AppCompatButton

    /**
     * The view model is injected through Koin and holds the switch flag. That flag is read once
     * when the slide starts and again in onAnimationEnd.
     */
    val viewModel: TalkViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_room)
        create_romm_state = findViewById(R.id.create_romm_state)
        public_page_back = findViewById(R.id.public_page_back)
        random_img = findViewById(R.id.random_img)
        createroombtn = findViewById(R.id.createroombtn)
        // 房间状态开关的平移动画
        create_romm_state.click {
            // Throws if roomStateSwitchFlag has no value yet.
            val isOpen = viewModel.roomStateSwitchFlag.value !!
            // 创建一个 TranslateAnimation 对象，沿X轴平移
            val translateAnimation = TranslateAnimation(
                0f,                 // 起始X坐标
                if (isOpen) 200f else -200f,             // 结束X坐标
                0f,                 // 起始Y坐标
                0f
            )
            translateAnimation.duration = 500 // 动画过渡半秒

            // fillAfter holds the view at its end offset until onAnimationEnd sets translationX
            // and clears the animation.
            translateAnimation.fillAfter = true
            // The state change waits for this listener, so the flag and the key field only change
            // after the 500 ms slide has finished.
            translateAnimation.setAnimationListener(animationListen)

            // 开始动画
            create_romm_state.startAnimation(translateAnimation)
        }
        public_page_back.click {
            finish()
        }
        // Because this is observed with the activity's lifecycle, only true shows the dialog;
        // false or null dismisses it.
        GlobalViewModel.loading.observe(this) {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }
        // This overwrites whatever name the user has already typed.
        random_img.click {
            findViewById<EditText>(R.id.create_room_set_name).setText(NameUtil.generateName())
        }
        createroombtn.click {
            val name = findViewById<EditText>(R.id.create_room_set_name).text.toString()
            // Only a zero-length string is rejected; a name made of spaces still reaches
            // createRoom.
            if (name.isEmpty()) {
                ToastUtils.showLong("请给房间起个名字吧")
                return@click
            }
            // The key is read even while its layout is hidden, so any text left in it is sent.
            val key = findViewById<EditText>(R.id.create_room_set_key).text.toString()
            viewModel.createRoom(name, key, object : Callback {
                override fun onSuccess(data: String) {
                    ToastUtils.showLong("创建成功")
                    // The empty payload only signals RefreshRoomList listeners to reload; the
                    // activity then closes.
                    LiveEventBus.get<Any>("RefreshRoomList").post("")
                    finish()
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showLong(errorMessage)
                }
            })
        }
    }

    /**
     * Glide loads the drawable resource with a 1500 ms cross-fade, tied to this activity's
     * lifecycle.
     */
    fun loadImg(view: ImageView, src: Int) {
        Glide.with(this).load(AppCompatResources.getDrawable(this, src)).transition(DrawableTransitionOptions.withCrossFade(1500))

            .into(view)
    }

    fun hideView(view: View) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.setDuration(300)
        fadeOut.fillAfter = true
        view.startAnimation(fadeOut)
        // GONE is set right after the fade starts, so the layout space is released at once rather
        // than when the fade finishes.
        view.visibility = View.GONE
    }


    fun showView(view: View) {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.setDuration(300)
        fadeIn.fillAfter = true
        view.startAnimation(fadeIn)
        view.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private val animationListen: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // 动画结束时的操作：切换房间状态，并显示或隐藏密码输入区域
            val isOpen = viewModel.roomStateSwitchFlag.value!!
            // For example, with the flag true the view slid from 0 to +200 and is pinned at 200.
            // The flag becomes false and the key field appears. The next tap slides -200 from
            // there, so the view ends back at 0.
            if (isOpen) {
                create_romm_state.translationX = 200f
                loadImg(findViewById(R.id.create_romm_state_img), R.mipmap.jm_s)
                viewModel.changeRoomStateSwitchFlag(false)
                showView(findViewById(R.id.create_room_set_key_layout))
            } else {
                create_romm_state.translationX = 0f
                loadImg(findViewById(R.id.create_romm_state_img), R.mipmap.pub_s)
                viewModel.changeRoomStateSwitchFlag(true)
                hideView(findViewById(R.id.create_room_set_key_layout))
            }
            // Clearing drops the fillAfter transform so only translationX places the view;
            // otherwise the two offsets would add, giving 400.
            create_romm_state.clearAnimation()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }


}
