/*
 * Runs two host screens, one on UPActivity and one on UPNativeActivity, through the same check of
 * the permission and ad lifecycle those bases add. check builds a screen, refuses the requested
 * permissions, then grants them and pauses and resumes. Along the way it reads private state
 * (adDelegate, adCallback, and the delegate's type, iad and destroyed) by reflection through
 * field. The native screen can be built at all only because NoNativeCodeShadow, registered in
 * @Config, replaces NativeActivity.onCreate with Activity's own.
 */
package com.zt.wifiassistant.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.player.UPActivity;
import com.unity3d.player.UPNativeActivity;
import com.unity3d.player.ads;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpActivitiesTest.NoNativeCodeShadow.class)
public class UpActivitiesTest {

    /** A host app's screen on UPActivity, as an app using the SDK writes one. */
    public static class HostScreen extends UPActivity {
        /**
         * Set by onPermissionsDenied; it stays null until the base reports a refusal.
         */
        List<String> denied;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("host");
            setContentView(text);
        }

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults) {
            denied = Arrays.asList(permissions);
        }
    }

    /** The same on UPNativeActivity. */
    public static class HostNativeScreen extends UPNativeActivity {
        List<String> denied;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("host");
            setContentView(text);
        }

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults) {
            denied = Arrays.asList(permissions);
        }
    }

    /** NativeActivity.onCreate loads the host's native library, which Robolectric cannot do. */
    @Implements(NativeActivity.class)
    public static class NoNativeCodeShadow extends ShadowActivity {
        /**
         * Robolectric injects the NativeActivity being shadowed, so the call below can run on it.
         */
        @RealObject
        private NativeActivity real;

        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
            // Activity.onCreate still has to run: Android throws SuperNotCalledException if it is
            // skipped. The @Direct reflector calls it while bypassing NativeActivity's body.
            reflector(ActivityOnCreate.class, real).onCreate(savedInstanceState);
        }
    }

    @ForType(Activity.class)
    interface ActivityOnCreate {
        @Direct
        void onCreate(Bundle savedInstanceState);
    }

    @Test
    public void adOnResumeWithPermissions() throws Exception {
        HostScreen screen = check(HostScreen.class);
        // The host heard exactly the permissions that were asked for.
        assertEquals(Arrays.asList(asked(screen)), screen.denied);
        // The first check ends with the permissions granted. Without denying them again, the
        // second screen would skip the request and its checks would fail.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked(screen));
        HostNativeScreen nativeScreen = check(HostNativeScreen.class);
        assertEquals(Arrays.asList(asked(nativeScreen)), nativeScreen.denied);
    }

    private static String[] asked(Activity activity) {
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    }

    private static <T extends Activity> T check(Class<T> type) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        T activity = controller.get();
        idle();
        // Permissions missing: asked for, nothing loaded; refused: the host hears of it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The result below is sent with this same code so it reaches the base's handler.
        assertEquals(1024, asked.requestCode);
        // adDelegate is still null, so nothing was loaded while permissions were missing.
        assertNull(field(activity, "adDelegate"));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // One PERMISSION_DENIED result is sent for each permission asked.
        activity.onRequestPermissionsResult(1024, asked.requestedPermissions, refused);
        // The dialog closed, the screen resumes: the refusal stands, nothing is asked again.
        controller.pause().resume();
        idle();
        // Identity, not equality, so even an identical repeat request would fail the check.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        // Granted: the load reaches the SDK's callback, which asks for the interstitial type (2).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        controller.pause().resume();
        idle();
        // The delegate only appears after a resume with the permissions granted.
        Object first = field(activity, "adDelegate");
        // The int from field comes back boxed, so it is compared with a boxed 2; a field of
        // another numeric type would not be equal.
        assertEquals(2, field(first, "type"));
        assertNotNull("shown", field(first, "iad"));

        // Pause hides; a result while paused is not shown; resumed, the same delegate shows again.
        controller.pause();
        // On pause, iad is cleared, which is how hiding shows in the state.
        assertNull(field(first, "iad"));
        ads callback = (ads) field(activity, "adCallback");
        // Calling a on adCallback with 2 while paused leaves iad null, so nothing is shown until
        // resume.
        callback.a(2);
        assertNull(field(first, "iad"));
        controller.resume();
        idle();
        // Resume reuses the existing delegate rather than making a new one.
        assertSame(first, field(activity, "adDelegate"));
        assertNotNull(field(first, "iad"));

        // Another type replaces the delegate and frees the old one; destroy frees the new one.
        callback.a(1);
        Object second = field(activity, "adDelegate");
        assertEquals(1, field(second, "type"));
        assertEquals(true, field(first, "destroyed"));
        // Full teardown in lifecycle order; destroy marks the current delegate destroyed.
        controller.pause().stop().destroy();
        assertEquals(true, field(second, "destroyed"));
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, String name) throws Exception {
        // The search walks up superclasses because fields like adDelegate are declared in a base
        // class, not the host subclass. The first class whose field matches the name wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(target);
                }
            }
        }
        // Thrown when no class in the chain declares the name, so a renamed field fails the test
        // loudly.
        throw new NoSuchFieldException(name);
    }
}
