// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's intent for a result.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
