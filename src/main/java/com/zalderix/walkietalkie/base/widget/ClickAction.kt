/*
 * Attaches one click listener to many views, given either as ids resolved through findViewById or
 * as views. Null views are skipped. The overloads without a listener pass the implementer itself,
 * whose default onClick does nothing.
 */
package com.zalderix.walkietalkie.base.widget

import android.view.View

interface ClickAction : View.OnClickListener {
    fun <V : View> findViewById(id: Int): V?

    override fun onClick(view: View) {}
    fun setOnClickListener(listener: View.OnClickListener?, vararg ids: Int) {
        for (id in ids) {
            val typeView = findViewById<View>(id)
            typeView?.setOnClickListener(listener)
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) view?.setOnClickListener(listener)
    }

    fun setOnClickListener(vararg ids: Int) {
        setOnClickListener(this, *ids)
    }

    fun setOnClickListener(vararg views: View?) {
        setOnClickListener(this, *views)
    }
}
