/*
 * Runs the Wi-Fi check screen. It gets the current connection and scan results from the shared
 * WifiHelper, keeps the strongest entry per SSID, and after two seconds runs a WifiCheckTask with
 * them. Meanwhile a 20-second CountDownTimer ticks every 400 ms and rewrites the status text from
 * threatFound and extraThreatFound, adding one to three trailing dots. The static setters let
 * other code set these flags and checkPassed on a given instance. onDestroy cancels the timer and
 * any pending post so neither runs after the screen is gone.
 */
package com.raldator.wifi_phishing_websites.ui;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.wifi.ViewHeightAdjuster;
import app.wifi.WifiCheckTask;
import app.wifi.WifiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WIFIPhishingWebsitesActivity extends BFYBaseActivity {

    public LinearLayout checkLayout;
    public ConstraintLayout resultLayout;
    public TextView titleView, backTextView, wifiNameView, checkStateView, resultView;
    public TextView firstResultView, secondResultView, thirdResultView;
    public ImageView backButton,resultImage;
    public int timerTicks = 0;
    public CountDownTimer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it. That is the main
     * thread here, because field initializers run during activity construction.
     */
    public final Handler checkHandler = new Handler();
    public WifiHelper wifiHelper;
    /**
     * The tick callback reads threatFound and extraThreatFound fresh each time, so flags set by
     * the static setters show up on the next tick.
     */
    public boolean checkPassed = true,threatFound = false,extraThreatFound = false ;

    // Whether an HTTP proxy is configured for the current connection
    public static boolean isWifiProxy(WIFIPhishingWebsitesActivity activity, Context context) {
        String proxyHost;
        int proxyPort;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String portString = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(portString == null ? "-1" : portString);
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1;
    }

    /**
     * Returns the value it stored so the call can sit inside an expression.
     */
    public static boolean setCheckPassed(WIFIPhishingWebsitesActivity activity, boolean checkPassed) {
        activity.checkPassed = checkPassed;
        return checkPassed;
    }

    public static boolean setExtraThreatFound(WIFIPhishingWebsitesActivity activity, boolean extraThreatFound) {
        activity.extraThreatFound = extraThreatFound;
        return extraThreatFound;
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_wifi_phishing_websites_information;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ViewHeightAdjuster.adaptViewHeight(this, findViewById(R.id.iv_screen));
        setSwipeBackEnable(false);
        firstResultView = findViewById(R.id.tv_result_1);
        secondResultView = findViewById(R.id.tv_result_2);
        thirdResultView = findViewById(R.id.tv_result_3);
        resultView = findViewById(R.id.tv_result);
        resultImage = findViewById(R.id.iv_result);
        checkLayout = findViewById(R.id.llt_check);
        wifiNameView = findViewById(R.id.tv_wifi_name);
        checkStateView = findViewById(R.id.tv_check_state);
        resultLayout = findViewById(R.id.csl_result);
        backButton = findViewById(R.id.iv_back);
        backTextView = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);

        Context applicationContext = getApplicationContext();
        // Double-checked lazy creation of the shared WifiHelper. The application context keeps the
        // singleton from holding this activity.
        if (WifiHelper.instance == null) {
            synchronized (WifiHelper.class) {
                if (WifiHelper.instance == null) {
                    WifiHelper.instance = new WifiHelper(applicationContext);
                }
            }
        }
        wifiHelper = WifiHelper.instance;
        // Static field read directly from WifiHelper. It may be null, which the two lines below
        // handle.
        WifiManager systemWifiManager = WifiHelper.wifiManager;
        WifiInfo linkedWifiInfo = systemWifiManager != null ? systemWifiManager.getConnectionInfo() : null;

        // Empty when WifiHelper has no manager, so the loop below has nothing to iterate.
        List<ScanResult> scanResults = systemWifiManager != null ? systemWifiManager.getScanResults() : new ArrayList<>();
        Map<String, ScanResult> wiFiResultMap = new HashMap<>();
        // Scan results with an empty SSID are skipped. Among entries sharing an SSID, the one with
        // the higher 0 to 99 signal level wins, and ties keep the earlier entry. For example, -70
        // dBm followed by -55 dBm for the same name keeps the second.
        for (ScanResult scanResult : scanResults) {
            String ssid = scanResult.SSID;
            if (TextUtils.isEmpty(ssid)) continue;
            ScanResult wiFiResult = wiFiResultMap.get(ssid);
            if (wiFiResult == null) {
                wiFiResultMap.put(ssid, scanResult);
            } else {
                int oldLevel = wiFiResult.level;
                int newLevel = scanResult.level;
                if (WifiManager.calculateSignalLevel(oldLevel, 100) < WifiManager.calculateSignalLevel(newLevel, 100)) {
                    wiFiResultMap.put(ssid, scanResult);
                }
            }
        }
        // The order follows HashMap iteration, so it has no relation to scan order or signal
        // strength.
        List<ScanResult> uniqueWiFiResults = new ArrayList<>();
        for (Map.Entry<String, ScanResult> entry : wiFiResultMap.entrySet()) {
            uniqueWiFiResults.add(entry.getValue());
        }

        // The system reports an unknown SSID when the name is unavailable; that case, and no
        // connection info at all, shows the localized unknown text instead.
        if (linkedWifiInfo == null || linkedWifiInfo.getSSID().replace("\"", "").contains("<unknown ssid>")) {
            wifiNameView.setText(getString(R.string.wifi_phishing_websites_unknow));
        } else {
            // The surrounding quotes are stripped because getSSID returns a UTF-8 name wrapped in
            // double quotes.
            wifiNameView.setText(linkedWifiInfo.getSSID().replace("\"", ""));
        }

        // Runs on the main thread two seconds later. If the activity is destroyed first, onDestroy
        // removes it before it runs.
        checkHandler.postDelayed(
                new WifiCheckTask(this, uniqueWiFiResults, linkedWifiInfo),
                2000
        );

        // 20000 ms at 400 ms per tick gives about 50 ticks. onFinish does nothing, so the last
        // text remains on screen.
        timer = new CountDownTimer(20 * 1000, 400) {
            @Override
            public void onTick(long l) {
                timerTicks ++ ;
                if (checkStateView != null) {
                    String currentString  ;
                    // Both flags select tips_3 and threatFound alone selects tips_2.
                    // extraThreatFound without threatFound still shows tips_1.
                    if(threatFound && extraThreatFound){
                        currentString = getString(R.string.wifi_phishing_websites_check_tips_3);
                    }else if(threatFound){
                        currentString = getString(R.string.wifi_phishing_websites_check_tips_2);
                    }else {
                        currentString = getString(R.string.wifi_phishing_websites_check_tips_1);
                    }
                    // The counter is incremented before this switch, so tick 1 gives two dots,
                    // tick 2 gives three and tick 3 gives one. The cycle then repeats.
                    switch (timerTicks % 3 + 1) {
                        case 1:
                            currentString += ".";
                            break;
                        case 2:
                            currentString += "..";
                            break;
                        default:
                            currentString += "...";
                            break;
                    }
                    checkStateView.setText(currentString);
                }
            }

            @Override
            public void onFinish() {
            }
        };

        // Both back controls simply finish the activity; swipe-back is disabled above.
        backButton.setOnClickListener(this::onBackIconClick);
        backTextView.setOnClickListener(this::onBackTextClick);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        checkHandler.removeCallbacksAndMessages(null);
    }

    private void onBackTextClick(View v) {
        finish();
    }

    /**
     * Same pattern as the other static setters: it stores the flag on the given instance and
     * returns it.
     */
    public static boolean setThreatFound(WIFIPhishingWebsitesActivity activity, boolean threatFound) {
        activity.threatFound = threatFound;
        return threatFound;
    }

    private void onBackIconClick(View v) {
        finish();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }


}
