package com.example.swp.suiyiliao.library.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * 运行时权限请求：request 返回的 Observable 在所有权限都被授予时发出 true，否则 false。
 * 尚未授予的权限通过挂在 Activity 上的无界面 Fragment 申请，结果在它的 onRequestPermissionsResult 中得到。
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Already granted permissions are left out. If none remain, including for an empty argument
     * list, true is emitted at once with no dialog.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                unrequested.add(permission);
            }
        }
        if (unrequested.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        // The headless fragment is found by tag and reused, so repeated requests don't stack extra
        // fragments.
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // This attaches the fragment right away, because requestPermissions below needs it
            // attached.
            fragmentManager.executePendingTransactions();
        }
        // Each request gets a fresh subject, replacing any earlier one. The replay keeps the
        // result for subscribers that arrive after it.
        fragment.mResult = ReplaySubject.create();
        fragment.requestPermissions(unrequested.toArray(new String[unrequested.size()]), REQUEST_CODE);
        return fragment.mResult;
    }

    /**
     * 无界面 Fragment，接收权限申请的结果
     */
    public static class RxPermissionsFragment extends Fragment {
        ReplaySubject<Boolean> mResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for other request codes, or arriving before any request set mResult, are
            // ignored.
            if (requestCode != REQUEST_CODE || mResult == null) {
                return;
            }
            // An empty result, as when the request is interrupted, counts as not granted.
            boolean allGranted = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                Permission permission = new Permission(permissions[i],
                        grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i]));
                allGranted &= permission.granted;
            }
            mResult.onNext(allGranted);
            mResult.onCompleted();
        }
    }
}
