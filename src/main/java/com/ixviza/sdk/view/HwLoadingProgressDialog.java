package com.ixviza.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ixviza.libhuowusdk3.R;

/**
 * 加载中对话框
 */
public class HwLoadingProgressDialog extends Dialog {
    private final TextView mTvLoading;

    public HwLoadingProgressDialog(Activity activity) {
        super(activity, R.style.hw_full_screen_dialog);
        setContentView(R.layout.hw_loading_layout);
        mTvLoading = findViewById(R.id.hw_tv_loading);
    }

    public void setMessage(String msg) {
        mTvLoading.setText(msg);
    }
}
