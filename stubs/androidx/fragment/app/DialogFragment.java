// Stand-in for androidx.fragment.app.DialogFragment: show() runs the fragment lifecycle and shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return 0;
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Runs attach, create, view creation, start and resume at once, each with a null saved state,
     * unlike DialogFragment, whose show commits a transaction that the manager carries out later.
     */
    public void show(FragmentManager manager, String tag) {
        host = manager.host;
        this.manager = manager;
        this.tag = tag;
        manager.fragments.add(this);
        onAttach(host);
        onCreate(null);
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        onStart();
        onResume();
    }

    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        remove();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        remove();
    }

    private void remove() {
        if (host == null) {
            return;
        }
        onDestroyView();
        manager.fragments.remove(this);
        view = null;
        host = null;
    }
}
