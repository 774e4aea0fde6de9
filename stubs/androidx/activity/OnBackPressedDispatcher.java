// Stand-in for androidx.activity.OnBackPressedDispatcher: with no callbacks registered, back runs the default (finish).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
