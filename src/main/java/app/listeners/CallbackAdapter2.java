package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import e8.l_2;
import f8.j_2;

public final class CallbackAdapter2 implements OnSuccessListener, ActivityResultCallback {
    public final int mode;
    public final l_2 callback;

    public CallbackAdapter2(l_2 actionWithArg, int mode) {
        this.mode = mode;
        this.callback = actionWithArg;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                l_2 actionWithArg = this.callback;
                int defaultState = MainActivity.DEFAULT_STATE;
                j_2.e(actionWithArg, "$tmp0");
                actionWithArg.invoke(obj);
                return;
            default:
                l_2 actionWithArg2 = this.callback;
                int defaultState2 = NewMainActivity.DEFAULT_STATE;
                j_2.e(actionWithArg2, "$tmp0");
                actionWithArg2.invoke(obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        l_2 actionWithArg = this.callback;
        ActivityResult result = (ActivityResult) obj;
        int loginDefault = com.facebook.login.r_2.h;
        j_2.e(actionWithArg, "$tmp0");
        actionWithArg.invoke(result);
    }
}
