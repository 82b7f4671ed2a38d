/*
 * Shows an update prompt built from an UpdateBean and sends the user to the Play Store page for
 * this app's own package ID. The dialog is held in a static field, so a second call while it is
 * showing returns the same instance instead of stacking another. The close icon dismisses
 * whichever dialog the field holds.
 */
package com.dalvolor.arcade.toy.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvolor.arcade.toy.BuildConfig;
import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.databinding.DialogUpdateBinding;
import com.dalvolor.arcade.toy.utils.DialogUtils;
import com.dalvolor.arcade.toy.utils.OnSingleClickListener;

public class UpdateDialogUtils {

    private static Dialog mUpdateDialog;

    public static Dialog showUpdateDialog(Context context, UpdateBean data) {
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) return mUpdateDialog;

        mUpdateDialog = new Dialog(context, R.style.DIALOG);
        // Passing false makes the dialog non-cancelable by back press or outside touch in every
        // case, so a non-forced prompt can be closed only with the close icon.
        DialogUtils.setDialogParams(mUpdateDialog, false);

        DialogUpdateBinding binding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        // INVISIBLE rather than GONE hides the close icon for a forced update while keeping its
        // space in the layout.
        binding.ivCancel.setVisibility(data.force ? View.INVISIBLE : View.VISIBLE);
        binding.tvContent.setText(data.content);
        binding.tvUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                // 跳转到谷歌市场
                goToMarket(context, BuildConfig.APPLICATION_ID);
            }
        });

        binding.ivCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                mUpdateDialog.dismiss();
            }
        });

        mUpdateDialog.setContentView(binding.getRoot());
        if (data.force) {
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.setCanceledOnTouchOutside(false);
        }

        mUpdateDialog.show();
        return mUpdateDialog;
    }

    /**
     * 打开google市场
     */
    public static void goToMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The flag is needed because the context passed in need not be an Activity, and
            // starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
