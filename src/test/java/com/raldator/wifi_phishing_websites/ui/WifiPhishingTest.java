/*
 * Robolectric tests for the WiFi phishing check, reached through the phishing tab's "see detail"
 * click. setUp clears a static helper instance and a static click time and fakes two scan results.
 * Tests then choose the outcome through the granted location permission, the connected SSID, the
 * WiFi switch and the http.proxy system properties. The @After method clears those properties so
 * one test's proxy cannot leak into the next.
 */
package com.raldator.wifi_phishing_websites.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.Tabs;
import com.vr9.cv62.tvl.fragment.PhishingSiteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

import app.wifi.ViewHeightAdjuster;
import app.wifi.WifiHelper;

@RunWith(RobolectricTestRunner.class)
public class WifiPhishingTest {
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        // The helper is a static singleton; clearing it makes the next use build a new one against
        // this test's WifiManager shadow.
        WifiHelper.instance = null;
        // Static click time shared across tests; reset so an earlier click does not carry over.
        ViewHeightAdjuster.lastClickTime = 0;
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(scanResult("HomeNet", -50), scanResult("Cafe", -70)));
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static ScanResult scanResult(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    /** Clicks "see detail" on the tab and returns what it started, if anything. */
    private static Intent clickDetail(PhishingSiteFragment fragment) {
        // getNextStartedActivity returns null when the click started nothing, as when WiFi is off.
        fragment.wifi_pig.detailView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Shared flow: grant fine location, connect to "HomeNet", click detail on the tab, then build
     * the activity from the intent that click started.
     */
    private WIFIPhishingWebsitesActivity checkHomeNet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifiManager).setConnectionInfo(info);
        Intent started = clickDetail(Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_phishing));
        WIFIPhishingWebsitesActivity activity = Robolectric.buildActivity(WIFIPhishingWebsitesActivity.class, started).setup().get();
        assertEquals("HomeNet", activity.wifiNameView.getText().toString());
        // The check result appears only after looper time passes; 7 s of virtual time is idled so
        // that it is shown before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        return activity;
    }

    @Test
    public void checkWithoutProxyIsSafe() {
        WIFIPhishingWebsitesActivity activity = checkHomeNet();
        // With no proxy set, all four result views show the same label.
        for (View row : Arrays.asList(activity.firstResultView, activity.secondResultView, activity.thirdResultView, activity.resultView)) {
            assertEquals("安全", ((TextView) row).getText().toString());
        }
    }

    @Test
    public void checkWithProxyIsException() {
        // The check reads the http.proxyHost and http.proxyPort system properties; setting them
        // changes the first row and the overall result.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8080");
        WIFIPhishingWebsitesActivity activity = checkHomeNet();
        assertEquals("存在风险", activity.firstResultView.getText().toString());
        assertEquals("存在风险", activity.resultView.getText().toString());
    }

    @Test
    public void unknownSsidShowsUnknown() {
        // No connection info is set, so the activity started directly falls back to the
        // unknown-network label.
        WIFIPhishingWebsitesActivity activity = Robolectric.setupActivity(WIFIPhishingWebsitesActivity.class);
        assertEquals("未知网络", activity.wifiNameView.getText().toString());
    }

    @Test
    public void noWifiManagerShowsUnknown() {
        // A helper built here but with its static WifiManager set to null gives the same
        // unknown-network label.
        WifiHelper.instance = new WifiHelper(RuntimeEnvironment.getApplication());
        WifiHelper.wifiManager = null;
        WIFIPhishingWebsitesActivity activity = Robolectric.setupActivity(WIFIPhishingWebsitesActivity.class);
        assertEquals("未知网络", activity.wifiNameView.getText().toString());
    }

    @Test
    public void wifiOffShowsToastAndOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(false);
        // With WiFi off the click starts no activity and only shows this toast.
        assertNull(clickDetail(Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_phishing)));
        assertEquals("请连接WIFI！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLocationShowsHint() {
        PhishingSiteFragment fragment = Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_phishing);
        fragment.wifi_pig.detailView.performClick();
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // No location permission is granted, so the click requests it with code 130.
        assertEquals(130, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Both requested permissions are answered as denied, which produces the settings hint
        // toast.
        activity.onRequestPermissionsResult(130, WIFIPhishingWebsitesGuideView.LOCATION_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideActivityShowsCloseButton() {
        MainActivity context = Robolectric.setupActivity(MainActivity.class);
        // The lambda handler reports success at once, so the guide activity is started without a
        // prompt.
        WIFIPhishingWebsitesGuideActivity.startActivity(context, "key", (activity, key, message, permissions, listener) -> listener.onSuccess());
        WIFIPhishingWebsitesGuideActivity activity = Robolectric.buildActivity(WIFIPhishingWebsitesGuideActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, activity.guideView.closeButton.getVisibility());
    }
}
