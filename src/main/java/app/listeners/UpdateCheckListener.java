/*
 * Reacts to the end of a remote-config fetch on the home screen. On success it activates the
 * fetched values and compares the remote latest_version with a fixed number to decide whether to
 * offer an update card. It then loads a remote title image into the competition header when one is
 * set. The activity's updateCardBinding and updateCardShown fields carry state across calls, so
 * while they stay set the stub is inflated once and the card is shown once. A failed fetch only
 * writes a log line.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.GridScreenBinding;
import app.ui.binding.UpdateDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The home's remote-config check: a newer remote version shows the update card once, and a
 * competition title image replaces the default one.
 */
public final class UpdateCheckListener implements OnCompleteListener {
    // The remote-config key of the newest published version code.
    public static final String LATEST_VERSION = "latest_version";

    public final FirebaseRemoteConfig remoteConfig;
    public final MainActivity mainActivity;

    public UpdateCheckListener(FirebaseRemoteConfig remoteConfig, MainActivity mainActivity) {
        this.remoteConfig = remoteConfig;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        // These checks throw if the listener was built with a null config or activity, or was
        // called with a null task.
        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            remoteConfig.activate();
            GridScreenBinding binding = mainActivity.binding;
            // The binding must exist before any view work; an unset binding raises the
            // uninitialized-property error.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A remote version above the installed one shows the update card once
            if (remoteConfig.getDouble(LATEST_VERSION) > 306.0) {
                // A remote value of exactly 306.0 or less shows nothing; for example, 307.0 passes
                // and 306.0 does not.
                Log.d(mainActivity.getString(R.string.log_tag), "New Version Available");
                // The stub is inflated only on the first call that needs it, because a ViewStub
                // can be inflated just once; later calls reuse the stored binding.
                if (mainActivity.updateCardBinding == null) {
                    mainActivity.updateCardBinding = UpdateDialogBinding.bind(binding.updateCardStub.inflate());
                }
                // updateCardShown is set before the views change, so a later completion never
                // shows or animates the card again.
                if (!mainActivity.updateCardShown) {
                    mainActivity.updateCardShown = true;
                    UpdateDialogBinding updateCardBinding = mainActivity.updateCardBinding;
                    // The overlay and the card become visible together and the card zooms in. Each
                    // of the three buttons gets a listener built from the activity and its own
                    // code.
                    binding.updateOverlay.setVisibility(View.VISIBLE);
                    updateCardBinding.updateCard.setVisibility(View.VISIBLE);
                    updateCardBinding.updateCard.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.zoomin));
                    updateCardBinding.updateButton.setOnClickListener(new MainShortcutClickListener(mainActivity, 3));
                    updateCardBinding.laterButton.setOnClickListener(new MainActivityButtonListener(mainActivity, 2));
                    updateCardBinding.closeButton.setOnClickListener(new MainActionClickListener(mainActivity, 2));
                }
            }
            // An unset compTitleImage reads as an empty string.
            String imageUrl = remoteConfig.getString("compTitleImage");
            // A non-empty URL is loaded with the default competition drawable as placeholder until
            // the image arrives; an empty value leaves the view unchanged.
            if (!"".equals(imageUrl)) {
                RequestBuilder<Drawable> request = Glide.with(mainActivity).load(imageUrl)
                        .placeholder(R.drawable.competition2);
                request.into(binding.compTitleImage);
            }
        } else {
            // A failed fetch changes nothing on screen.
            Log.d(mainActivity.getString(R.string.log_tag), "Config params failed");
        }
    }
}
