/*
 * Builds and shows the app's dialogs: a spinning loading indicator, an iOS-style dialog with
 * title, content and two buttons driven by an IOSDialogBean, and a shared window setup used by
 * other dialogs such as the update prompt. The static builders center the window and zero the
 * decor padding. On Android 9 and later, the two builders here also let the window extend into the
 * display cutout. The instance methods show a dialog only on a live Activity and hide one only
 * while it is showing, catching exceptions from either.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.bean.IOSDialogBean;
import com.dalvolor.arcade.toy.databinding.DialogIosStyleBinding;
import com.dalvolor.arcade.toy.databinding.DialogLoadingBinding;

import kotlin.jvm.JvmStatic;

public class DialogUtils {

    public static Dialog showLoadingDialog(Context context, boolean cancelable) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        // Pivots at the image's center (0.5 of its own width and height) and turns a full 360
        // degrees per cycle.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the speed constant, so repeated cycles join without slowing
        // down at each turn.
        anim.setInterpolator(lin);
        anim.setDuration(2000);//设置动画持续周期
        anim.setRepeatCount(Animation.INFINITE); //设置重复次数
        anim.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        anim.setStartOffset(10);//执行前的等待毫秒数
        binding.iv.startAnimation(anim);

        Dialog dialog = new Dialog(context, R.style.DIALOG_TRANSLATE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The cutout setter requires API 28, so it is called only behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ApiCompatHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(cancelable);
        // One flag controls both the back press and an outside touch.
        dialog.setCanceledOnTouchOutside(cancelable);

        dialog.setContentView(binding.getRoot());
        dialog.show();
        // The caller keeps the returned dialog and must dismiss it; this method never stops the
        // infinite animation or closes the dialog.
        return dialog;
    }


    public void showDialog(Context context, Dialog dialog) {
        // Only an Activity context is accepted; any other context returns silently without
        // showing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (!checkCanUse(activity)) {
            return;
        }
        try {
            // Exceptions from show are caught and logged, so a failed show does not reach the
            // caller.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JvmStatic
    public boolean checkCanUse(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    public void hideDialog(Dialog dialog) {
        // Null and non-showing dialogs are skipped, so calling this twice has no further effect.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets full width and a centered window, and applies cancelable to both back press and outside
     * touch; UpdateDialogUtils calls it right after creating its dialog.
     */
    public static void setDialogParams(Dialog dialog, boolean cancelable) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public static Dialog showIOSStyleDialog(Context context, IOSDialogBean iosDialogBean) {
        Dialog dialog = new Dialog(context, R.style.DIALOG_TRANSLATE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ApiCompatHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // Unlike the loading dialog, this one fills the screen width; its cancelability is left at
        // Dialog's defaults.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        DialogIosStyleBinding binding = DialogIosStyleBinding.inflate(LayoutInflater.from(context));

        if (TextUtils.isEmpty(iosDialogBean.title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(iosDialogBean.title);
        }

        if (!TextUtils.isEmpty(iosDialogBean.content)) {
            binding.tvContent.setText(iosDialogBean.content);
        } else {
            // With no content, the title stands alone and is drawn bold instead.
            binding.tvTitle.getPaint().setFakeBoldText(true);
            binding.tvContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(iosDialogBean.nev)) {
            binding.tvNegative.setText(iosDialogBean.nev);
            binding.tvNegative.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onFilterMultipleClick(View v) {
                    // With autoDismiss the dialog closes before the listener runs. Otherwise the
                    // listener receives the dialog and may close it itself. A null listener means
                    // the click only dismisses, or does nothing.
                    if (iosDialogBean.autoDismiss) {
                        dialog.dismiss();
                    }
                    if (iosDialogBean.nevClickListener != null) {
                        iosDialogBean.nevClickListener.onClick(dialog);
                    }
                }
            });
        } else {
            // The single divider line is hidden when either button is missing, so a one-button
            // dialog shows no separator.
            binding.line.setVisibility(View.GONE);
            binding.tvNegative.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(iosDialogBean.pos)) {
            binding.tvPositive.setText(iosDialogBean.pos);
            binding.tvPositive.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onFilterMultipleClick(View v) {
                    if (iosDialogBean.autoDismiss) {
                        dialog.dismiss();
                    }
                    if (iosDialogBean.posClickListener != null) {
                        iosDialogBean.posClickListener.onClick(dialog);
                    }
                }
            });
        } else {
            binding.line.setVisibility(View.GONE);
            binding.tvPositive.setVisibility(View.GONE);
        }

        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    /**
     * Button callback that receives the dialog it came from.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

}
