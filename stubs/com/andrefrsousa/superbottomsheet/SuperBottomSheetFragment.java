// Stand-in for com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment: a bottom sheet styled by overridable getters.
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {
    public float getDim() {
        return 0.5f;
    }

    public float getCornerRadius() {
        return 0f;
    }

    public int getStatusBarColor() {
        return Color.BLACK;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isSheetCancelable() {
        return true;
    }

    public boolean isSheetCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        View view = getView();
        if (dialog != null && view != null) {
            setCancelable(isSheetCancelable());
            dialog.setCanceledOnTouchOutside(isSheetCancelable() && isSheetCancelableOnTouchOutside());
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(getDim());
            window.setStatusBarColor(getStatusBarColor());
            float r = getCornerRadius();
            GradientDrawable background = new GradientDrawable();
            background.setColor(getBackgroundColor());
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            View sheet = (View) view.getParent();
            sheet.setBackground(background);
            int height = getExpandedHeight();
            sheet.getLayoutParams().height = height;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == ViewGroup.LayoutParams.MATCH_PARENT ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }
}
