/*
 * On click, requests storage, audio and camera permissions through RxPermissions, passes the
 * result to PermissionResultConsumer and dismisses the dialog.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.app.Dialog
import android.view.View

import com.tbruyelle.rxpermissions2.RxPermissions

class RequestPermissionClickListener(private val rxPermissions:RxPermissions,private val dialog: Dialog):View.OnClickListener
    {
    override fun onClick(v: View?) {
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe(PermissionResultConsumer)
        // The dialog closes right after subscribing, without waiting for the user's answer.
        dialog.dismiss()
    }
}
