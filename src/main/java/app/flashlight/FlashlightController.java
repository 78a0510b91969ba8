/*
 * Drives the camera flash as a light in five states held in mode: 0 idle, 1 steady, 2 fast blink,
 * 3 slow blink, 4 SOS-style pattern. turnOn and turnOff are synchronized and do nothing when
 * torchOn already matches. From API 23 they switch torch mode on camera "0"; below that they open
 * the legacy Camera with torch flash mode. Each start method checks the CAMERA permission, shuts
 * down any other running mode and then toggles its own, so a second call stops it. The blink modes
 * run a background thread that switches the light on and off and turns it off when interrupted.
 */
package app.flashlight;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldator.security.SecurityVerify;

public class FlashlightController {

    /**
     * Used only below API 23; turnOn opens it and turnOff releases it.
     */
    public Camera camera = null;
    /**
     * Assigned only from API 21; the API 23 branches rely on it being set.
     */
    public CameraManager cameraManager;
    public final Context context;

    /**
     * Shared by the main thread and the blink threads; SOS mode reads it to decide whether its
     * next step is on or off.
     */
    public boolean torchOn = false;
    public Thread thread;
    public boolean running = false;
    public int mode = 0;

    public FlashlightController(Context context, String appId) {
        boolean result = SecurityVerify.securityPackageName(context.getPackageName(), appId);
        // A failed check is only logged; the controller is still built and works.
        if (!result) {
            Log.e("torchkit", "flashlight(手电筒)************验签失败*************");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    /**
     * Returns early when the light is off, so stop and mode switches can call this with no effect.
     */
    public final synchronized void turnOff() {
        if (!torchOn) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // cameraManager is set here because API 23 is above the constructor's API 21
                // threshold.
                cameraManager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.release();
                } catch (RuntimeException e) {
                    Log.i("flashlight", "close: 相机释放失败");
                }
                // Clearing the field lets the next turnOn open a fresh Camera.
                camera = null;
            }
        }
        // Set after either branch, even when the torch call threw.
        torchOn = false;
    }

    /**
     * Interrupting the blink thread makes it call turnOff and exit; the direct turnOff covers the
     * steady mode, which has no thread. Back to idle, so the next start call starts its mode.
     */
    public void stop() {
        // Clearing running first lets a pending steady turn-on, which checks running and mode,
        // skip itself.
        running = false;
        mode = 0;
        if (thread != null) {
            thread.interrupt();
        }
        turnOff();
    }

    public final synchronized void turnOn() {
        // 已经开灯了
        if (torchOn) {
            return;
        }

        //  大于6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            // Below API 23 the camera is opened only when the system reports a flash feature; the
            // null check keeps it from being opened twice.
            for (FeatureInfo f : features) {

                // 设备有相机且有闪光灯
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    // 获取相机
                    if (camera == null) {
                        try {
                            camera = Camera.open();
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(parameters);
                            camera.startPreview();  //开始预览
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Marked on after either branch; turnOff uses this flag to decide whether there is
        // anything to undo.
        torchOn = true;
    }


    public void startGeneral() {
        if (!PermissionUtil.hasPermissions(context, new String[]{"android.permission.CAMERA"})) {
            Log.e("flashlight", "startGeneral: 请获取相机权限");
            return;
        }
        // Another mode is running: stop its thread and light but leave running false, so the check
        // below starts steady mode. Example: with fast blink running, this block interrupts it and
        // the else branch sets mode 1.
        if (running) {
            if (mode != 1){
                running = false;
                if (thread != null) {
                    thread.interrupt();
                }
                turnOff();
            }
        }
        // Still running only when steady mode itself was on, so this call turns it off.
        if (running) {
            running = false;
            mode = 0;
            turnOff();
        } else {
            running = true;
            mode = 1;
            // The 100 ms delay lets the turnOff from a stopped blink thread land before the light
            // comes on; it is skipped if steady mode was left in the meantime.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (running && mode == 1) turnOn();
            },100);
        }
    }

    public void startFast() {
        if (!PermissionUtil.hasPermissions(context, new String[]{"android.permission.CAMERA"})) {
            Log.e("flashlight", "startFast: 请获取相机权限");
            return;
        }
        if (running) {
            if (mode != 2){
                running = false;
                if (thread != null) {
                    thread.interrupt();
                }
                turnOff();
            }
        }
        if (running) {
            running = false;
            if (thread != null) {
                thread.interrupt();
            }
            mode = 0;
            turnOff();
        } else {
            running = true;
            mode = 2;
            // Even steps turn on and odd steps turn off, each held 300 ms, giving a 600 ms blink
            // cycle.
            thread = new Thread(() -> {
                int index = 0;
                // index reaches a negative value only after overflowing Integer.MAX_VALUE, about
                // 20 years at 300 ms a step, so the loop ends on interrupt. An interrupt landing
                // outside sleep is still caught, because the next sleep throws at once.
                while (index >= 0) {
                    try {
                        if (index % 2 == 0) {
                            turnOn();
                        } else {
                            turnOff();
                        }
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Leaves the light off when the thread is stopped mid-cycle.
                        turnOff();
                        break;
                    }
                    index++;
                }
            });
            thread.start();
        }
    }

    public void startSlow() {
        if (!PermissionUtil.hasPermissions(context, new String[]{"android.permission.CAMERA"})) {
            Log.e("flashlight", "startSlow: 请获取相机权限");
            return;
        }
        if (running) {
            if (mode != 3){
                running = false;
                if (thread != null) {
                    thread.interrupt();
                }
                turnOff();
            }
        }
        if (running) {
            running = false;
            if (thread != null) {
                thread.interrupt();
            }
            mode = 0;
            turnOff();
        } else {
            mode = 3;
            running = true;
            // Same alternation as fast blink but with 1000 ms steps, a 2 s cycle.
            thread = new Thread(() -> {
                int index = 0;
                while (index >= 0) {
                    try {
                        if (index % 2 == 0) {
                            turnOn();
                        } else {
                            turnOff();
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        turnOff();
                        break;
                    }
                    index++;
                }
            });
            thread.start();
        }
    }


    public void startSos() {
        if (!PermissionUtil.hasPermissions(context, new String[]{"android.permission.CAMERA"})) {
            Log.e("flashlight", "startSos: 请获取相机权限");
            return;
        }
        if (running) {
            if (mode != 4){
                running = false;
                if (thread != null) {
                    thread.interrupt();
                }
                turnOff();
            }
        }
        if (running) {
            running = false;
            if (thread != null) {
                thread.interrupt();
            }
            mode = 0;
            turnOff();
        } else {
            running = true;
            mode = 4;
            thread = new Thread(() -> {
                int index = 0;
                // indexOn counts turn-ons in the current group of three; lastIndexStatus picks the
                // phase: 0 and 2 short, 1 long.
                int indexOn = 0;
                int lastIndexStatus = 0;    // 0、2 短闪  1 长闪

                while (index >= 0) {
                    try {
                        // Only this thread toggles the light in this mode, so torchOn alternates
                        // the steps.
                        if (!torchOn) {
                            indexOn++;
                            turnOn();
                        } else {
                            turnOff();
                        }

                        if (lastIndexStatus == 0 || lastIndexStatus == 2) {
                            Thread.sleep(300);
                        } else {
                            Thread.sleep(1000);
                        }

                        // The phase moves on right after the third turn-on, so the off step that
                        // follows already uses the next phase's timing. Trace: three 300 ms
                        // flashes, a 1000 ms off, three 1000 ms flashes, a 300 ms off, and three
                        // 300 ms flashes.
                        if (indexOn == 3) {
                            if (lastIndexStatus == 0) {
                                lastIndexStatus = 1;
                            } else if (lastIndexStatus == 1) {
                                lastIndexStatus = 2;
                            } else {
                                lastIndexStatus = 0;
                            }
                        }

                        if (indexOn == 3) {
                            indexOn = 0;
                        }

                        // True only on the off step that closes the third group, adding a 3000 ms
                        // pause before the pattern starts again.
                        if (indexOn == 0 && lastIndexStatus == 0 && !torchOn){
                            Thread.sleep(3000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        turnOff();
                        break;
                    }
                    index++;
                }
            });
            thread.start();
        }
    }
}
