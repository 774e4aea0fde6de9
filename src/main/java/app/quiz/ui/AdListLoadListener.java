package app.quiz.ui;

import android.content.SharedPreferences;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

public final class AdListLoadListener implements c.c.c.l.b_2 {
    public final SharedPreferences.Editor editor;
    public final MainActivity activity;
    public final e.f.b.m version;

    public AdListLoadListener(SharedPreferences.Editor editor, MainActivity activity, e.f.b.m version) {
        this.editor = editor;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void a(Object rslt) {
        String json = (String) rslt;
        // An empty result leaves the stored JSON and version as they were.
        if(!"".equals(json)) {
            editor.putString(activity.getString(R.string.pref_ad_list_json), json);
            // JSON and version are written in one apply, so they stay paired.
            editor.putInt(activity.getString(R.string.pref_ad_list_version), version.j);
            editor.apply();
        }
    }
}
