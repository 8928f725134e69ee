/*
 * Builds a help screen with a back control, indented help text, tappable screenshots and a button
 * that opens a vendor-specific settings page. onCreateView wires each click handler. Each
 * screenshot tap opens a new full-screen dialog showing the larger image. The button calls dc,
 * which picks one of the jump methods from the name and version strings Rom reports. Each jump
 * method catches exceptions and falls back to goIntentSetting, which opens the general system
 * settings screen.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.github.chrisbanes.photoview.PhotoView
import com.zalderix.police.R
import com.zalderix.police.Utils.Rom
import com.zalderix.walkietalkie.base.BaseFragment

class HelpFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val layout = LayoutInflater.from(container?.context)
                .inflate(R.layout.fragment_voice_help, container, false)

        val quit = layout.findViewById<View>(R.id.set_all_back)
        // Finishing the host activity closes this screen together with anything else that activity
        // shows.
        click(quit) { requireActivity().finish() }

        val helpText = layout.findViewById<TextView>(R.id.text)
        // The leading spaces indent the first line of the help text.
        helpText.setText("        " + getString(R.string.voicehelp))
        val btn = layout.findViewById<Button>(R.id.setbattary)
        click(btn){
            dc()
        }

        // Each pair maps a thumbnail view in the layout to the image shown when it is tapped. The
        // view ids and images are matched only by their position in this list.
        listOf(
                R.id.xiaomi1 to R.mipmap.xiaomi1,
                R.id.xiaomi2 to R.mipmap.xiaomi2,
                R.id.xiaomi3 to R.mipmap.xiaomi3,
                R.id.hw1 to R.mipmap.huawei1,
                R.id.hw2 to R.mipmap.huawei2,
                R.id.hw3 to R.mipmap.huawei3,
                R.id.oppo1 to R.mipmap.oppo1,
                R.id.oppo2 to R.mipmap.oppo2,
                R.id.oppo3 to R.mipmap.oppo3,
                R.id.vivo1 to R.mipmap.vivo1,
                R.id.vivo2 to R.mipmap.vivo2
        ).forEach { (id, drawable) ->
            val photoView = layout.findViewById<PhotoView>(id)
            photoView.setOnClickListener {
                showImageDialog(drawable)
            }
        }

        return layout
    }
    /**
     * A new dialog is built on every tap, so tapping two thumbnails in turn opens two separate
     * dialogs. Back, a tap outside the image or a tap on the image closes the dialog.
     */
    private fun showImageDialog(imageResId: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_full_screen_image)

        dialog.setCancelable(true) // 允许取消
        dialog.setCanceledOnTouchOutside(true) // 点击外部可关闭

        val photoView = dialog.findViewById<PhotoView>(R.id.dialogPhotoView)
        photoView.setImageResource(imageResId)

        dialog.show()

        // 支持点击任意位置关闭
        photoView.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Opens a vendor app-settings page, passing this app's package name and label as extras for
     * the target screen.
     */
    fun jumpSd(context: Context) {
        try {
            val intent = Intent(context.packageName)
            val comp = ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            )
            intent.component = comp
            intent.putExtra("package_name", context.packageName)
            intent.putExtra("package_label", context.resources.getString(R.string.app_name))
            val activities = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // The activity starts only if the package manager resolves a match. When nothing
            // matches, nothing opens and there is no fallback; goIntentSetting runs only if a call
            // throws.
            if (activities.size > 0) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            goIntentSetting()
        }
    }

    /**
     * No resolve check is done here, so a missing target screen shows up as an exception and falls
     * through to goIntentSetting.
     */
    fun jumpDc(context: Context) {
        try {
            val intent = Intent(context.packageName)
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"
            )
            intent.component = comp
            context.startActivity(intent)
        } catch (e: Exception) {
            goIntentSetting()
        }
    }

    fun jumpDc11(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
            // The if covers only the next line. When no activity handles the power-usage action,
            // nothing opens.
            if (context.packageManager.resolveActivity(intent, 0) != null)  //解析Activity
            context.startActivity(intent)
        } catch (e: Exception) {
            goIntentSetting()
        }
    }
    fun jump_ONEPLUS(context: Context) {
        try {
            val intent = Intent()
            // Without this flag, starting an activity from a context that is not an Activity can
            // throw, which would send the user to general settings instead.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setComponent(
                ComponentName.unflattenFromString("com.android.settings/.Settings\$BgOptimizeAppListActivity")
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            goIntentSetting()
        }
    }

fun jump_samsung_dc(context: Context) {
    try {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setComponent( ComponentName.unflattenFromString("com.samsung.android.sm_cn/com.samsung.android.sm.battery.ui.BatteryActivity"))
        context.startActivity(intent)
    } catch (e: Exception) {
        goIntentSetting()
    }
}

    /**
     * dispatches on the exact strings Rom returns. For example, the name "EMUI" with the version
     * "EmotionUI_10.1.0" calls jumpDc11. The same name with an unlisted version, or any unlisted
     * name, opens the general settings screen directly.
     */
    fun dc() {
        val manufacturer = Rom.getName()
        val version = Rom.getVersion()
        when (manufacturer) {
            "SAMSUNG" -> jump_samsung_dc(requireContext())
            "ONEPLUS" -> jump_ONEPLUS(requireContext())
            "EMUI" -> when (version) {
                "EmotionUI_5.0" -> jumpDc(requireContext())
                "EmotionUI_5.0.4" -> jumpDc(requireContext())
                "EmotionUI_9.1.0" -> jumpDc11(requireContext())
                "EmotionUI_10.1.0" -> jumpDc11(requireContext())
                "EmotionUI_10.1.1" -> jumpDc11(requireContext())
                "EmotionUI_11.0.0" -> jumpDc11(requireContext())
                "EmotionUI_11.1.0" -> jumpDc11(requireContext())
                "EmotionUI_12.0.0" -> jumpDc11(requireContext())
                else -> startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            "MIUI" -> jumpSd(requireContext())
            "OPPO" -> OPPO(requireContext())
            else -> startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }


fun OPPO(context: Context){
    try {
        val intent= Intent()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //包名
        intent.putExtra("packageName", context.packageName);
        intent.component = ComponentName("com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
            )
            // activity can be null once the fragment is detached, and then this call silently does
            // nothing.
            activity?.startActivity(intent);
    }catch (e:Exception){
       e.printStackTrace()
        goIntentSetting()
    }
}
    /**
     * Serves as the shared fallback in every catch block. It starts through the fragment, so it
     * needs the fragment to be attached.
     */
    private fun goIntentSetting() {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
