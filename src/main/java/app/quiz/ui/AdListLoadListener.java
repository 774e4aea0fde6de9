/*
 * Volley success callback that caches a downloaded ad list. A non-empty response body is saved
 * together with a version number, under preference keys taken from string resources.
 */
package app.quiz.ui;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Ref;

public final class AdListLoadListener implements Response.Listener<String> {
    public final SharedPreferences.Editor editor;
    public final MainActivity activity;
    public final Ref.IntRef version;

    public AdListLoadListener(SharedPreferences.Editor editor, MainActivity activity, Ref.IntRef version) {
        this.editor = editor;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onResponse(String json) {
        // Only the empty string is skipped. version.element is read when the response arrives, so
        // it reflects any change made to the shared IntRef after this listener was built.
        if(!"".equals(json)) {
            editor.putString(activity.getString(R.string.pref_ad_list_json), json);
            editor.putInt(activity.getString(R.string.pref_ad_list_version), version.element);
            editor.apply();
        }
    }
}
