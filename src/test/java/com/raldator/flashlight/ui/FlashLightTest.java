/*
 * Robolectric tests for the flashlight screen on the emergency tab. Each test registers a fake
 * camera "0" and resets a static click timestamp first. The tests drive the torch controller's
 * modes through the permission action that the view's handler receives, and check the torch state
 * through the camera shadow. They also cover a denied camera permission and opening the view in
 * its own activity.
 */
package com.raldator.flashlight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.Tabs;
import com.vr9.cv62.tvl.fragment.EmergencyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.callback.ClickThrottle;
import app.flashlight.FlashlightController;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {
    /**
     * Passed both to the shadow application's grant call and to the handler's request, so the
     * granted and requested sets match.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private CameraManager cameraManager;

    @Before
    public void addCamera() {
        Application application = RuntimeEnvironment.getApplication();
        cameraManager = (CameraManager) application.getSystemService(Context.CAMERA_SERVICE);
        // Without a registered camera the shadow CameraManager has no id "0", so torch() and the
        // controller's torch calls have nothing to act on.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The field is static and lives across tests in the same JVM, so a value left by an
        // earlier click would otherwise carry into this test.
        ClickThrottle.lastClickTime = 0;
    }

    private void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    /** Starts a mode through the permission action that the fragment handed to the view. */
    private static void request(FlashLightView view, Runnable mode) {
        // The last argument is the success callback, so the mode starts only if the handler
        // reports success; the 100 ms idle then runs any work it posted to the main looper.
        view.permissionHandler.request(view.activity, "flashlight_camera", "相机权限", CAMERA, mode::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private boolean torch() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    @Test
    public void securityCheckHoldsOnTheTab() {
        grantCamera();
        // Only the camera permission is granted here, and the click goes through the real button,
        // not through request().
        FlashLightView view = Tabs.<EmergencyFragment>open(com.vr9.cv62.tvl.R.id.tv_tab_emergency).flashLightView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvSecurity).getVisibility());
        view.findViewById(R.id.iv_general_flash).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the button click and a 200 ms idle, the torch is still off and the mode is still
        // 0.
        assertFalse(view.flashController.torchOn);
        assertEquals(0, view.flashController.mode);
    }

    @Test
    public void modesBehindTheCheck() throws InterruptedException {
        grantCamera();
        EmergencyFragment fragment = Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_emergency);
        FlashLightView view = fragment.flashLightView;
        FlashlightController controller = view.flashController;

        // General mode toggles: the first request turns the torch on and the second, with the same
        // mode, turns it off.
        request(view, controller::startGeneral);
        assertTrue(torch());
        request(view, controller::startGeneral);
        assertFalse(torch());

        request(view, controller::startFast);
        boolean first = controller.torchOn;
        // Fast mode blinks on controller.thread, not on the looper, so this polls real time in 20
        // ms steps for up to 2 s until torchOn flips from its first value.
        long end = System.currentTimeMillis() + 2000;
        while (controller.torchOn == first && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("fast mode blinks", controller.torchOn != first);

        // Kept before the switch, because startSlow replaces controller.thread and the old thread
        // could not be joined afterwards.
        Thread fast = controller.thread;
        request(view, controller::startSlow);
        fast.join(1000);
        assertFalse(fast.isAlive());
        // After the switch to slow mode the controller reports mode 3.
        assertEquals(3, controller.mode);

        view.stop();
        // Joining lets the blink thread finish, so its last torch write lands before the torch is
        // read.
        controller.thread.join(1000);
        assertFalse(torch());
        request(view, controller::startSlow);
        // The same mode may be started again once stop() has run.
        assertEquals("the same mode starts again after stop", 3, controller.mode);
        view.stop();
        controller.thread.join(1000);

        request(view, controller::startSos);
        // The 50 ms join gives the SOS thread time to start before the fragment stops.
        controller.thread.join(50);
        // Calling onStop directly checks that the fragment's stop path ends the thread and leaves
        // the torch off.
        fragment.onStop();
        controller.thread.join(1000);
        assertFalse(controller.thread.isAlive());
        assertFalse(torch());
    }

    @Test
    public void refusedCameraShowsHintAndStartsNothing() {
        EmergencyFragment fragment = Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_emergency);
        FlashLightView view = fragment.flashLightView;
        request(view, view.flashController::startGeneral);
        // No permission is granted in this test, so the request reaches the activity with request
        // code 1034.
        assertEquals(1034, shadowOf(view.activity).getLastRequestedPermission().requestCode);
        view.activity.onRequestPermissionsResult(1034, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial for that code shows this toast hint and starts no mode.
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, view.flashController.mode);

        // Calling the mode directly, with the camera still not granted, also leaves mode at 0.
        view.flashController.startGeneral();
        assertEquals(0, view.flashController.mode);
    }

    @Test
    public void activityOpensWithTheViewSetUp() {
        MainActivity context = Robolectric.setupActivity(MainActivity.class);
        // The lambda handler reports success at once, with no permission prompt.
        FlashLightActivity.startActivity(context, "key", (activity, key, message, permissions, listener) -> listener.onSuccess());
        // startActivity only records the intent with the shadow; building from that intent passes
        // its extras on, so the security code "key" reaches the view.
        FlashLightActivity activity = Robolectric.buildActivity(FlashLightActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        assertNotNull(activity.flashLightView.flashController);
        assertEquals("key", activity.flashLightView.securityCode);
    }
}
