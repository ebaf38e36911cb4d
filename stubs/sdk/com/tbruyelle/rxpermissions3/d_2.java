/*
 * Stand-in for com.tbruyelle.rxpermissions3 (RxPermissions), which no registry serves: asks the
 * system through the activity and emits whether every requested permission was granted.
 */
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

/** RxPermissions under the renamed name some callers use; p is request. */
public class d_2 extends RxPermissions {

    public d_2(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public Observable<Boolean> p(String... permissions) {
        return request(permissions);
    }
}
