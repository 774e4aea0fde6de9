/*
 * Completion callback for an automatic sign-in attempt. When task.k() is true it only logs
 * success. Otherwise it logs failure, builds a c.g.b.b.b.a.d.b_2 client from the activity and
 * GoogleSignInOptions.o, picks one of three ways to build an intent, and hands that intent to
 * activity.signInLauncher.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AutoSignInCompleteListener implements c.g.b.b.m.c_2 {
    public final MainActivity activity;

    public AutoSignInCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.g.b.b.m.g_2 task) {
        if (task.k()) {
            String logTag = activity.getString(R.string.log_tag);
            Log.d(logTag, "Auto Sign In Success");
        } else {
            String logTag = activity.getString(R.string.log_tag);
            Log.d(logTag, "Auto Sign In Failed");
            GoogleSignInOptions options = GoogleSignInOptions.o;
            // If GoogleSignInOptions.o is null, the failure path stops with a NullPointerException
            // before any client is created.
            if (options == null) {
                throw new NullPointerException("null reference");
            }
            c.g.b.b.b.a.d.b_2 signInClient = new c.g.b.b.b.a.d.b_2(activity, options);
            Context context = signInClient.a;
            Intent intent;
            // Build the sign-in intent matching the available sign-in implementation
            switch (c.g.b.b.b.a.d.i_2.a[signInClient.e() - 1]) {
                case 1:
                    {
                        GoogleSignInOptions clientOptions = signInClient.c_4;
                        c.g.b.b.b.a.d.d.j_2.a.a("getFallbackSignInIntent()");
                        intent = c.g.b.b.b.a.d.d.j_2.a(context, clientOptions);
                        // Case 1 and the default each pass a label string to j_2.a.a and then set
                        // their own action on the same kind of intent that case 2 returns
                        // unchanged.
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                case 2:
                    intent = c.g.b.b.b.a.d.d.j_2.a(context, signInClient.c_4);
                    break;
                default:
                    {
                        GoogleSignInOptions clientOptions = signInClient.c_4;
                        c.g.b.b.b.a.d.d.j_2.a.a("getNoImplementationSignInIntent()");
                        intent = c.g.b.b.b.a.d.d.j_2.a(context, clientOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
            }
            activity.signInLauncher.a(intent, null);
        }
    }
}
