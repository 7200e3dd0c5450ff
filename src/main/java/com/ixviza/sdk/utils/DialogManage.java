/*
 * Keeps one loading-dialog reference in the static mLoadingProgressDialog, shared by every caller:
 * showProgressDialog creates and shows it, setMessage changes its text and hideProgressDialog
 * dismisses it and clears the field. Each method does its dialog work inside a Runnable passed to
 * zzagz.runOnUiThread, and the null and showing checks run inside that Runnable, so they see the
 * state left by earlier queued calls.
 */
package com.ixviza.sdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.elvishew.xlog.XLog;
import com.google.android.gms.internal.zzagz;
import com.ixviza.sdk.view.HwLoadingProgressDialog;

public class DialogManage {
    private static HwLoadingProgressDialog mLoadingProgressDialog;


    /**
     * 展示进度条
     *
     * @param activity
     */
    public static void showProgressDialog(final Activity activity) {

        XLog.v("展示进度条");
        zzagz.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because show() marks the dialog as showing at once, a second queued call finds
                // it showing and does nothing; a dialog that exists but is no longer showing is
                // replaced by a new one.
                if (mLoadingProgressDialog != null
                        && mLoadingProgressDialog.isShowing()) {
                    // 避免重复展示
                    XLog.d("展示进度条在展示中");
                } else {
                    // isDestroyed needs API 17; a finishing or destroyed activity gets no dialog
                    // and the field keeps its old value.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        mLoadingProgressDialog = new HwLoadingProgressDialog(activity);
                        mLoadingProgressDialog.show();
                    } else {
                        XLog.d("Activity已被销毁，无法展示进度条");
                    }
                }
            }
        });

    }

    /**
     * 设置消息
     *
     * @param msg
     */
    public static void setMessage(final String msg) {
        zzagz.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If this runs before a dialog has been created, the message is dropped.
                if (mLoadingProgressDialog != null) {
                    mLoadingProgressDialog.setMessage(msg);
                }
            }
        });

    }

    /**
     * 隐藏进度条
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void hideProgressDialog(Activity activity) {
        // A finishing or destroyed activity's dialog is dismissed as well while its window is
        // still in place (through onDestroy); once the system has removed that window, the
        // dialog's decor has no parent and only the reference is released.
        if (null != activity) {
            zzagz.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingProgressDialog != null) {
                        XLog.v("隐藏进度条");
                        if (mLoadingProgressDialog.getWindow().getDecorView().getParent() != null) {
                            mLoadingProgressDialog.dismiss();
                        }
                        mLoadingProgressDialog = null;
                    }
                }
            });
        } else {
            LogUtil.log("HWOSSDK", "activity 已经被销毁了");
        }
    }
}
