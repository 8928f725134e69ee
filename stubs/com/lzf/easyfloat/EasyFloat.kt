/* Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served by Maven Central): only what this app calls. */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

/**
 * App-level floating windows: [with] builds one, [Builder.show] adds its view over other apps
 * through the WindowManager (an overlay window, so it needs the overlay permission; when adding
 * fails createResult gets false, the error message and no view), and [dismissAppFloat] removes it
 * by tag. Every touch on it goes to the touchEvent callback first.
 */
object EasyFloat {

    /** The floats on screen by tag, with the window manager that holds each. */
    private val floats = HashMap<String?, Pair<WindowManager, View>>()

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    @JvmStatic
    @JvmOverloads
    fun dismissAppFloat(tag: String? = null) {
        val float = floats.remove(tag) ?: return
        float.first.removeView(float.second)
    }

    class Builder internal constructor(private val context: Context) {

        private var tag: String? = null
        private var showPattern = ShowPattern.ALL_TIME
        private var layout: View? = null
        private val callbacks = FloatCallbacks.Builder()

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setShowPattern(showPattern: ShowPattern): Builder {
            this.showPattern = showPattern
            return this
        }

        fun setLayout(layout: View): Builder {
            this.layout = layout
            return this
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder {
            callbacks.builder()
            return this
        }

        fun show() {
            val view = layout
            if (view == null) {
                callbacks.createResultAction?.invoke(false, "No layout set for the float", null)
                return
            }
            if (floats.containsKey(tag)) {
                callbacks.createResultAction?.invoke(false, "A float with tag $tag is already shown", null)
                return
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams()
            @Suppress("DEPRECATION")
            params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            params.format = PixelFormat.TRANSLUCENT
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.START or Gravity.TOP
            params.x = 0
            params.y = context.resources.displayMetrics.heightPixels / 3

            val frame = FloatFrame(context, windowManager, params, view, callbacks.touchEventAction)
            frame.addView(view)
            try {
                windowManager.addView(frame, params)
            } catch (e: Exception) {
                frame.removeView(view)
                callbacks.createResultAction?.invoke(false, e.message ?: e.toString(), null)
                return
            }
            floats[tag] = Pair(windowManager, frame)
            callbacks.createResultAction?.invoke(true, null, view)
        }
    }

    /** Holds the float's view and passes every touch to the callback first. */
    @SuppressLint("ViewConstructor")
    private class FloatFrame(
        context: Context,
        private val windowManager: WindowManager,
        private val params: WindowManager.LayoutParams,
        private val content: View,
        private val touchAction: ((view: View, event: MotionEvent) -> Unit)?
    ) : FrameLayout(context) {

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            touchAction?.invoke(content, event)
            return super.dispatchTouchEvent(event)
        }
    }
}
