/*
 * Drives the same ad cycle as UPActivity on a NativeActivity base. Resume checks permissions on
 * API 23 and up, then posts load message 1024 to a main-looper handler shared by every instance.
 * Pause posts 1026. The ads callback's a(int) picks or replaces the bbadd delegate by type and
 * shows it only while resumed. Subclasses can override the permission list and the refusal hook.
 */
package com.unity3d.player;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NativeActivity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.qq.e.o.g;
import com.qq.e.o.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class UPNativeActivity extends NativeActivity {

    /**
     * One static handler on the main looper for all instances, so clearing its queue affects
     * messages from every instance.
     */
    private static MessageHandler uiHandler =
            new MessageHandler(Looper.getMainLooper());
    /**
     * Guards display: showAdIfReady shows nothing unless this is true, and it is true only between
     * onResume and onPause.
     */
    private boolean resumed = false;

    private ads adCallback;
    private Handler handler = uiHandler;
    /**
     * Delegate for adType, swapped on a type change; d() is called on it in onDestroy.
     */
    private bbadd adDelegate;
    /**
     * Recorded by both setContentView overloads and passed to adf.a; it stays null until a
     * subclass sets content.
     */
    private View contentView;
    private int adType = 0;
    // Asked once: a refusal is not asked again on each resume.
    private boolean permissionsRequested = false;

    @Override
    public void setContentView(int layoutResID) {
        // Inflates without a parent and delegates to the View overload so contentView is always
        // captured.
        View layout = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(layout);
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m.a(this, "", "");
        m.a(this, "", "");
        // Created once per onCreate with the shared handler; the lifecycle methods check it for
        // null before use.
        adCallback = new ads(this, handler) {
            // Same type keeps the delegate. A new type calls d() on the old one, then builds
            // another, and the first call builds one. Types 1, 4, 4 give build, replace, keep.
            @Override
            public void a(int type) {
                if (adDelegate == null) {
                    adType = type;
                    adDelegate = adf.a(type, UPNativeActivity.this, contentView, "test", "C1000");
                } else if (adType != type) {
                    adType = type;
                    adDelegate.d();
                    adDelegate = adf.a(type, UPNativeActivity.this, contentView, "test", "C1000");
                }
                // Reached on every branch, so display is attempted even when the delegate was
                // kept.
                showAdIfReady();
            }
        };
    }

    /**
     * Clears the shared queue so loads never pile up, then posts 1024 with adCallback, which the
     * handler turns into a().
     */
    private void requestAdLoad() {
        if (handler == null) return;
        // clear pending messages.
        handler.removeCallbacksAndMessages(null);
        Message message = Message.obtain(handler, 1024, adCallback);
        message.sendToTarget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before anything below can reach showAdIfReady, so a show triggered during resume is
        // allowed.
        resumed = true;
        if (adCallback != null) {
            adCallback.a(false);
        }
        // Runs on each resume, so every foreground return requests a load once permissions are
        // held.
        requestPermissionsOrLoad();
    }

    @Override
    protected void onPause() {
        // Cleared first so nothing can be shown while pausing.
        resumed = false;
        // Removes an unhandled 1024 load. The 1026 message runs on the main looper only after
        // onPause has returned.
        handler.removeCallbacksAndMessages(null);
        Message message = Message.obtain(handler, 1026, adCallback);
        message.sendToTarget();
        if (adDelegate != null) {
            adDelegate.c();
        }
        if (adCallback != null) {
            adCallback.a(true);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (adDelegate != null) {
            adDelegate.d();
        }
        super.onDestroy();
    }

    /**
     * Shows through a() only if the delegate exists, b() is false and the activity is resumed;
     * otherwise it logs the same error.
     */
    private void showAdIfReady() {
        if (adDelegate == null) {
            Log.e("UPA", "ADDelegate null or ad is showing or activity not on resume state.");
            return;
        }
        if (!adDelegate.b() && resumed) {
            adDelegate.a();
        } else {
            Log.e("UPA", "ADDelegate null or ad is showing or activity not on resume state.");
        }
    }

    /**
     * Maps message codes to callback methods: 1024 to a(), 1026 to c(), 1027 to b(). Anything else
     * is ignored.
     */
    private static class MessageHandler extends Handler {

        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            ads callback = null;
            if (msg.obj != null) {
                try {
                    // A non-ads object throws ClassCastException, which is handed to g.a, leaving
                    // callback null so no case does anything.
                    callback = (ads) msg.obj;
                } catch (Exception e) {
                    g.a(e);
                }
            }
            switch (msg.what) {
                case 1024:
                    if (callback != null) {
                        callback.a();
                    }
                    break;
                case 1027:
                    if (callback != null) {
                        callback.b();
                    }
                    break;
                case 1026:
                    if (callback != null) {
                        callback.c();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Gathers each required permission still missing. An empty result loads immediately; otherwise
     * the request dialog appears only the first time per instance, and later resumes with gaps
     * neither ask nor load.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            int status = this.checkSelfPermission(permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.size() == 0) {
            requestAdLoad();
        } else if (!permissionsRequested) {
            permissionsRequested = true;
            String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            // Request code 1024 is what onRequestPermissionsResult compares against; it has no tie
            // to message code 1024.
            this.requestPermissions(permissions, 1024);
        }
    }

    /**
     * Any denied entry returns false; an empty array passes as true.
     */
    private boolean allPermissionsGranted(final int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 with no denial loads. Every other code or result goes to
        // onPermissionsDenied.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            requestAdLoad();
        } else {
            this.onPermissionsDenied(permissions, grantResults);
        }
    }

    private void requestPermissionsOrLoad() {
        // Before API 23 permissions come with installation, so loading skips the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions();
        } else {
            requestAdLoad();
        }
    }

    /**
     * Overridable list; requestMissingPermissions tests each entry with checkSelfPermission.
     */
    public List<String> getRequiredPermissions() {
        return Arrays.asList(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    /**
     * No-op by default; subclasses override it to handle refusals.
     */
    public void onPermissionsDenied(String[] permissions, int[] grantResults){}
}
