package androidx.fragment.app;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * A DialogFragment whose dialog listeners can be handed in through {@link Weak}, so the dialog's
 * pending messages hold the fragment's listeners only weakly.
 */
public class FixLeakDialogFragmentV2 extends DialogFragment {

    public static final class Weak {

        private Weak() {
        }

        public static DialogInterface.OnShowListener proxy(DialogInterface.OnShowListener listener) {
            final WeakReference<DialogInterface.OnShowListener> ref = new WeakReference<>(listener);
            return dialog -> {
                DialogInterface.OnShowListener l = ref.get();
                if (l != null) {
                    l.onShow(dialog);
                }
            };
        }
    }
}
