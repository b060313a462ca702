/*
 * An Activity base that, after the platform call, hands permission results to StoragePermissions
 * together with this activity, the request code and the grant results; the permission names are
 * not passed on. The hooks below may be overridden: the granted and denied ones are empty, and
 * both rationale hooks start the request at once.
 */
package com.syvetor.basis.permission;

import android.app.Activity;

import androidx.annotation.NonNull;

import unnamed.CancelableTask;
import unnamed.StoragePermissions;

/**
 * 需要存储权限的页面：申请结果交给 StoragePermissions 分发到下面的回调
 */
public class MustCheckPermissionActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** 已获得存储权限 */
    public void checkStorageNeedPermission() {
    }

    /** 需要说明理由时继续申请 */
    public void onStorageShowRationale(CancelableTask request) {
        // Because the request starts at once, no rationale is shown unless a subclass overrides
        // this.
        request.start();
    }

    public void onStorageDenied() {
    }

    public void onStorageNeverAskAgain() {
    }

    /** 已获得存储（不含电话状态）权限 */
    public void checkStorageNotPhoneStateNeedPermission() {
    }

    public void onStorageNotPhoneStateShowRationale(CancelableTask request) {
        request.start();
    }

    public void onStorageNotPhoneStateDenied() {
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
    }
}
