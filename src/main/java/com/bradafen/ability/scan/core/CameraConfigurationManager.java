/*
 * Sizes and configures a camera preview for scanning, using the legacy android.hardware.Camera
 * API. initFromCameraParameters must run first. It takes the screen size, swaps it in portrait so
 * x is the longer side like camera preview sizes, picks the nearest supported preview size, and
 * stores that size plus a copy in screen orientation. setDesiredCameraParameters then applies the
 * stored size, the fps range nearest 60 fps and the display rotation; before initialisation
 * previewResolution is null and dereferencing it throws. Torch on and off share one helper that
 * picks the first supported flash mode from a preference list.
 */
package com.bradafen.ability.scan.core;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Collection;
import java.util.List;

final class CameraConfigurationManager {
    private final Context context;
    /**
     * Screen-oriented preview size, swapped back in portrait; previewResolution keeps the
     * orientation passed to setPreviewSize.
     */
    private Point cameraResolution;
    private Point previewResolution;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    private static boolean supportsAutoFocus(Camera camera) {
        String focusMode = findSupportedMode(camera.getParameters().getSupportedFocusModes(), new String[]{"auto"});
        return focusMode != null;
    }

    private void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        // "torch" is preferred over "on". If no listed mode is supported, the flash mode is left
        // as it was, but the parameters are still written back.
        String flashMode = newSetting ? findSupportedMode(parameters.getSupportedFlashModes(), new String[]{"torch", "on"}) : findSupportedMode(parameters.getSupportedFlashModes(), new String[]{"off"});
        if (flashMode != null) {
            parameters.setFlashMode(flashMode);
        }

        camera.setParameters(parameters);
    }

    private static Point findClosestSize(List<Camera.Size> sizes, Point point) {
        int w = 0;
        int h = 0;
        int minDiff = Integer.MAX_VALUE;

        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;
            // Distance is the sum of the width and height differences. For a 1920x1080 target,
            // 1920x1088 scores 8 and 1280x720 scores 1000, so 1920x1088 wins. An exact match stops
            // the search at once, and on a tie the earlier size is kept.
            int diff = Math.abs(width - point.x) + Math.abs(height - point.y);
            if (diff == 0) {
                w = width;
                h = height;
                break;
            }

            if (diff < minDiff) {
                w = width;
                h = height;
                minDiff = diff;
            }
        }

        // An empty list, or sizes with no positive width and height, leave w and h at 0 and give
        // null.
        if (w > 0 && h > 0) {
            return new Point(w, h);
        } else {
            return null;
        }
    }

    /**
     * The caller's order decides priority: the first candidate the camera supports is returned. A
     * null supported list yields null.
     */
    private static String findSupportedMode(Collection<String> supportedModes, String... availableModes) {
        if (supportedModes != null) {
            String[] availableModesArray = availableModes;
            int availableModesArrayLength = availableModes.length;
            for (int availableModesArrayIndex = 0; availableModesArrayIndex < availableModesArrayLength; ++availableModesArrayIndex) {
                String availableMode = availableModesArray[availableModesArrayIndex];
                if (supportedModes.contains(availableMode)) {
                    return availableMode;
                }
            }
        }
        return null;
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Info is always read for camera id 0.
        Camera.getCameraInfo(0, info);
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }

        int rotation = windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        // Front cameras are mirrored, so the combined angle is negated. For example, a front
        // sensor at 270 with no screen rotation gives (360 - 270) % 360 = 90, and a back sensor at
        // 90 rotated 90 gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + rotation) % 360) % 360;
        } else {
            return (info.orientation - rotation + 360) % 360;
        }
    }

    void disableTorch(Camera camera) {
        setTorch(camera, false);
    }

    Point getCameraResolution() {
        return this.cameraResolution;
    }

    private static Point findBestPreviewResolution(Camera.Parameters parameters, Point screenResolution) {
        Point bestPreviewSize = null;

        Point customResolution = findClosestSize(parameters.getSupportedPreviewSizes(), screenResolution);

        if (customResolution != null) {
            bestPreviewSize = customResolution;
        }
        if (bestPreviewSize == null) {
            // Fallback when no supported size is found: each side is rounded down to a multiple of
            // 8, so 1366 becomes 1360 and 1080 stays 1080.
            bestPreviewSize = new Point((screenResolution.x >> 3) << 3, (screenResolution.y >> 3) << 3);
        }
        return bestPreviewSize;
    }

    void initFromCameraParameters(Camera camera) {
        Point screenResolution = ScreenUtils.getScreenResolution(context);
        Point cameraResolution = new Point();
        cameraResolution.x = screenResolution.x;
        cameraResolution.y = screenResolution.y;
        if (ScreenUtils.isPortrait(context)) {
            int temp = cameraResolution.x;
            cameraResolution.x = cameraResolution.y;
            cameraResolution.y = temp;
        }

        previewResolution = findBestPreviewResolution(camera.getParameters(), cameraResolution);

        // Undo the earlier swap so callers get the preview size in screen orientation.
        if (ScreenUtils.isPortrait(context)) {
            this.cameraResolution = new Point(previewResolution.y, previewResolution.x);
        } else {
            this.cameraResolution = previewResolution;
        }
    }

    void enableTorch(Camera camera) {
        setTorch(camera, true);
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();

        parameters.setPreviewSize(previewResolution.x, previewResolution.y);
        int fps;
        fps = 60;

        // With no fps range found the device default is kept.
        int[] fpsRange = findClosestFpsRange(camera, (float)fps);
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        }

        camera.setDisplayOrientation(getDisplayOrientation());
        camera.setParameters(parameters);
    }
    private int[] findClosestFpsRange(Camera camera, float targetFps) {
        // Supported ranges are scaled by 1000, so 60 fps becomes 60000. Ranges [15000,30000] and
        // [30000,30000] score 75000 and 60000, so the second is chosen; on equal scores the first
        // is kept.
        int targetFpsInt = (int) (targetFps * 1000);
        Camera.Parameters parameters = camera.getParameters();
        int[] closestRange = null;
        int minDiff = Integer.MAX_VALUE;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            int diff = Math.abs(targetFpsInt - range[0]) + Math.abs(targetFpsInt - range[1]);
            if (diff < minDiff) {
                closestRange = range;
                minDiff = diff;
            }
        }
        return closestRange;
    }
}
