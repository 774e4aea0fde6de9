// Stand-in for androidx.activity.ComponentActivity: back dispatcher and activity-result launchers on android.app.Activity.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::finish);
    private final SparseArray<Object[]> launchers = new SparseArray<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /**
     * Registration is allowed at any point in the lifecycle here, unlike ComponentActivity, which
     * throws once a lifecycle owner is STARTED or later.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = 0xA000 + launchers.size();
        launchers.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] launcher = launchers.get(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ActivityResultContract<?, Object> contract = (ActivityResultContract<?, Object>) launcher[0];
        ((ActivityResultCallback<Object>) launcher[1]).onActivityResult(contract.parseResult(resultCode, data));
    }
}
