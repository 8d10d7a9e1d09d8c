// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for permissions behind a confirm popup. Only the title and message are used; the flags and
 * the prompt are accepted for the callers' signature.
 */
public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean b1, boolean b2, String title, String message,
                                                               boolean b3, String prompt, PermissionListener l, String... perms) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), b1, b2, title, message, b3, prompt, l, perms);
    }

    /** All granted: requestResult(true) at once; otherwise 取消 gives false and 确定 asks the system. */
    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean b1, boolean b2, String title, String message,
                                                               boolean b3, String prompt, PermissionListener l, String... perms) {
        boolean granted = true;
        for (String p : perms) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            l.requestResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> l.requestResult(false))
                .setPositiveButton("确定", (d, w) -> {
                    RequestFragment f = new RequestFragment();
                    f.perms = perms;
                    f.listener = l;
                    activity.getSupportFragmentManager().beginTransaction().add(f, "XXPermissionRequest").commitAllowingStateLoss();
                })
                .show();
    }

    /** Headless fragment that makes the system request and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        String[] perms;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(perms, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.requestResult(granted);
        }
    }
}
