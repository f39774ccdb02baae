/*
 * Launches MainActivity under Robolectric and checks three things: its bridge's WebView last
 * loaded the localhost URL, the package's launch intent resolves to this activity, and the bundled
 * public/index.html asset exists.
 */
package com.lanrirex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsBundledWebApp() throws Exception {
    // Registered before setupActivity so a current WebView package is in place when the activity
    // builds its WebView.
    PackageInfo webView = new PackageInfo();
    webView.versionName = "120.0";
    ShadowWebView.setCurrentWebViewPackage(webView);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    assertEquals(MainActivity.class.getName(),
        activity.getPackageManager().getLaunchIntentForPackage("com.lanrirex.app").getComponent().getClassName());
    // Opening throws if the asset is missing, which fails the test, and closing releases the
    // stream.
    activity.getAssets().open("public/index.html").close();
  }
}
