// Stand-in for androidx.appcompat.app.AppCompatActivity: the framework Activity with the AndroidX activity/fragment parts.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
