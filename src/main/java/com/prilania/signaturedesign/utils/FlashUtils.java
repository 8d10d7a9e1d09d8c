/*
 * Switches the camera torch on and off and remembers its state in status, so open and close do
 * nothing when the torch is already in the requested state, and converse toggles it. From Android
 * M it uses CameraManager.setTorchMode. On older versions it opens the legacy Camera, sets torch
 * flash mode and starts a preview, keeping the Camera in mCamera until close releases it.
 */
package com.prilania.signaturedesign.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
    private Context context;
    private boolean status = false;
    private Camera mCamera = null;
    /**
     * Assigned only on Lollipop and newer, which covers every device that takes the M branch, the
     * only place it is read.
     */
    private CameraManager manager;

    public FlashUtils(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open() {
        if (status) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Camera id "0" is assumed to be the one with the flash. On failure status stays
                // false, so the next converse() tries again.
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Below M the flash feature is searched for among the system features; mCamera is
            // reused if an earlier pass already opened it.
            FeatureInfo[] featureInfos = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo featureInfo : featureInfos) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                    if (mCamera == null) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters mParameter = mCamera.getParameters();
                    mParameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(mParameter);
                    // The preview keeps running until close stops it and releases the camera.
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }

    public void close() {
        if (!status) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        // status is cleared even if switching the torch off threw, so the next open tries to light
        // it again.
        status=false;
    }

    public void converse(){
        if (status) close();
        else open();
    }
}
