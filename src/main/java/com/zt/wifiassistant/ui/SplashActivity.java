/*
 * Shows a splash ad and then opens MainActivity, with the ad request gated on runtime permissions.
 * onCreate binds the ad container and the placeholder layout. On API 23 and up it checks four
 * permissions, then either fetches the ad at once or asks for the missing ones with request code
 * 1024. onRequestPermissionsResult fetches the ad only when every permission was granted;
 * otherwise it opens this app's settings page and finishes. Once the SplashAD is created it
 * reports through the listener methods: presenting hides the placeholder, while a load failure,
 * skip or timeout calls next, which starts MainActivity and finishes the splash.
 */
package com.zt.wifiassistant.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qq.e.o.ads.v2.ads.splash.SplashAD;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.zt.wifiassistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class SplashActivity extends Activity implements SplashADListener {

  private static final String TAG = "SplashAD";
  private SplashAD splashAD;
  private RelativeLayout splashHolder;
  private FrameLayout container;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    container = this.findViewById(R.id.splash_container);
    splashHolder = this.findViewById(R.id.splash_holder);
    if (Build.VERSION.SDK_INT >= 23) {
      checkAndRequestPermission();
    } else {
      // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
      fetchSplashAD(this, container, this);
    }
  }

  /**
   * Collects each permission from getNeedCheckPermissions that is not granted yet. For example, if
   * only the two location permissions are missing, just those two are requested, in one call.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void checkAndRequestPermission() {
    List<String> lackedPermission = new ArrayList<>();
    for (String permission : getNeedCheckPermissions()) {
      if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        lackedPermission.add(permission);
      }
    }

    // 权限都已经有了，那么直接调用SDK
    if (lackedPermission.size() == 0) {
      fetchSplashAD(this, container, this);
    } else {
      // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
      String[] requestPermissions = new String[lackedPermission.size()];
      lackedPermission.toArray(requestPermissions);
      // The request code 1024 must match the check in onRequestPermissionsResult, or the result
      // falls into handleNoPermissions.
      requestPermissions(requestPermissions, 1024);
    }
  }

  /**
   * Returns false at the first PERMISSION_DENIED and true otherwise, which includes an empty
   * array.
   */
  private boolean hasAllPermissionsGranted(int[] grantResults) {
    for (int grantResult : grantResults) {
      if (grantResult == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
      fetchSplashAD(this, container, this);
    } else {
      handleNoPermissions(permissions, grantResults);
    }

  }

  /**
   * The SplashAD is built with the given container and listener, and the reference is kept in
   * splashAD. Its outcome arrives only through the SplashADListener callbacks below.
   */
  private void fetchSplashAD(Activity activity, ViewGroup adContainer, SplashADListener adListener) {
    splashAD = new SplashAD(activity, adContainer, "YOUR_APP_ID", "YOUR_POS_ID", adListener);
  }

  @Override
  public void onADDismissed() {

    Log.i(TAG, "SplashADDismissed");
  }

  @Override
  public void onNoAD(AdError adError) {

    Log.i(
        TAG,
        "LoadSplashADFail, eCode=" + adError.getErrorCode() + " msg:"
            + adError.getErrorMsg());
    next();
  }

  @Override
  public void onADPresent() {
    Log.i(TAG, "SplashADPresent");
    // Hides the splash_holder layout once the ad is on screen.
    splashHolder.setVisibility(View.GONE);
  }

  @Override
  public void onADClicked() {
    Log.i(TAG, "SplashADClicked");
  }

  @Override
  public void onADSkip() {
    Log.i(TAG, "onADSkip");
    next();
  }

  @Override
  public void onADTimeOver() {
    Log.i(TAG, "onADTimeOver");
    next();
  }

  /**
   * These four permissions are checked, and any that are missing are requested before the ad is
   * fetched.
   */
  public List<String> getNeedCheckPermissions() {
    return Arrays.asList(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /**
   * The permissions and grantResult arguments are not read, so any refusal takes the same path: a
   * long toast, then this app's details settings page opened through a package: URI, then the
   * splash closes without loading the ad.
   */
  public void handleNoPermissions(String[] permissions, int[] grantResult) {
    Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.parse("package:" + getPackageName()));
    startActivity(intent);
    finish();
  }

  /**
   * finish() takes the splash off the back stack, so pressing Back in MainActivity does not return
   * here.
   */
  public void next() {
    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returns true for Back and Home so these key events are consumed and do not close the splash.
    // All other keys get the default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

}
