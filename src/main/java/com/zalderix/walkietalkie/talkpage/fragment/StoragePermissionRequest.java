/*
 * Kotlin callback passed to GlobalFun.description that asks for storage and camera permissions,
 * opening the photo dialog when all are granted and showing an error otherwise.
 */
package com.zalderix.walkietalkie.talkpage.fragment;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class StoragePermissionRequest implements Function0<Unit> {
    final FragmentNewMore fragment;

    StoragePermissionRequest(FragmentNewMore fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // RxPermissions emits true only when all three are granted.
        new RxPermissions(this.fragment.requireActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                new AlertDialogs(this.fragment.getActivity()).changePhoto();
            } else {
                Xtoastutils.error("请允许存储权限，以便程序运行");
            }
        });
        return null;
    }
}
