// Stand-in for the XXPermissions library, which no registry here serves: asks Android for runtime
// permissions through a headless fragment of the activity and reports the answer.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            mPermissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(mContext, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        Context context = mContext;
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment(denied.toArray(new String[0]), result -> {
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (String permission : mPermissions) {
                (Boolean.FALSE.equals(result.get(permission)) ? refused : granted).add(permission);
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, refused.isEmpty());
            }
            if (!refused.isEmpty()) {
                callback.onDenied(refused, false);
            }
        });
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Launches the system request once it is added, and removes itself with the answer. */
    public static final class RequestFragment extends Fragment {

        private final String[] mAsked;
        private final androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> mAnswer;
        private ActivityResultLauncher<String[]> mLauncher;

        public RequestFragment() {
            this(new String[0], result -> { });
        }

        RequestFragment(String[] asked, androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> answer) {
            mAsked = asked;
            mAnswer = answer;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                mAnswer.onActivityResult(result);
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mAsked.length > 0 && mLauncher != null) {
                mLauncher.launch(mAsked);
                mLauncher = null;
            }
        }
    }
}
