/*
 * Shows a three-step WiFi check on the activity, filling one result row per step about 2 s apart
 * and then switching to a summary screen. Each step calls the activity's isWifiProxy, writes that
 * row's text, icon and color, and records the outcome through setCheckPassed. The final step
 * chooses the overall verdict from activity.checkPassed and swaps the checking layout for the
 * result layout. Each step returns early once the activity is finishing.
 */
package app.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.wifi_phishing_websites.ui.R;
import com.raldator.wifi_phishing_websites.ui.WIFIPhishingWebsitesActivity;

import java.util.List;

public class WifiCheckTask implements Runnable {
    public final WIFIPhishingWebsitesActivity activity;
    /**
     * Read here only to decide whether the first row is filled and for logging.
     */
    public final List<ScanResult> results;
    public final WifiInfo info;

    public WifiCheckTask(WIFIPhishingWebsitesActivity activity, List<ScanResult> results, WifiInfo info) {
        this.activity = activity;
        this.results = results;
        this.info = info;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // Set before any row is drawn, whatever the outcome of the checks.
        WIFIPhishingWebsitesActivity.setThreatFound(activity, true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With a null or empty scan list the first row stays as it was and the first step
                // records nothing.
                if (results != null && results.size() != 0) {
                    // Each result repeats the same isWifiProxy check on the same row, so the row
                    // shows what the last pass found.
                    for (int i = 0; i < results.size(); i++) {
                        Log.e("xiaoming", "run:1 " + results.get(i).SSID.replace("\"", ""));
                        // Logs null when no connection info was given.
                        Log.e("xiaoming", "run:2 " + (info != null ? info.getSSID().replace("\"", "") : null));
                        if (WIFIPhishingWebsitesActivity.isWifiProxy(activity, activity)) {
                            activity.firstResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_exception), null, null, null);
                            activity.firstResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_eda734_100));
                            activity.firstResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_exception));
                            WIFIPhishingWebsitesActivity.setCheckPassed(activity, false);
                        } else {
                            activity.firstResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_safe));
                            activity.firstResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_safe), null, null, null);
                            activity.firstResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_60bb3d_100));
                            WIFIPhishingWebsitesActivity.setCheckPassed(activity, true);
                        }
                    }
                }

            }
        });
        // The no-argument Handler binds to the Looper of the thread running run, so run must be
        // called on a thread that has one, such as the main thread. Step two fires about 2 s after
        // run and step three about 2 s after that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may have closed during the 2 s delay.
                if (activity.isFinishing()) {
                    return;
                }
                // Set before the second row is drawn, whatever the outcome of the check.
                WIFIPhishingWebsitesActivity.setExtraThreatFound(activity, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (WIFIPhishingWebsitesActivity.isWifiProxy(activity, activity)) {
                            activity.secondResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_exception), null, null, null);
                            activity.secondResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_eda734_100));
                            activity.secondResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_exception));
                            WIFIPhishingWebsitesActivity.setCheckPassed(activity, false);
                        } else {
                            activity.secondResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_safe));
                            activity.secondResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_safe), null, null, null);
                            activity.secondResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_60bb3d_100));
                            WIFIPhishingWebsitesActivity.setCheckPassed(activity, true);
                        }
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (WIFIPhishingWebsitesActivity.isWifiProxy(activity, activity)) {
                                    activity.thirdResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_exception), null, null, null);
                                    activity.thirdResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_eda734_100));
                                    activity.thirdResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_exception));
                                    WIFIPhishingWebsitesActivity.setCheckPassed(activity, false);
                                } else {
                                    WIFIPhishingWebsitesActivity.setCheckPassed(activity, true);
                                    activity.thirdResultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_safe));
                                    activity.thirdResultView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_wifi_phishing_websites_small_safe), null, null, null);
                                    activity.thirdResultView.setTextColor(ContextCompat.getColor(activity, R.color.color_60bb3d_100));
                                }
                                // Red icon and exception text when the flag is false, otherwise
                                // the safe image with blue text.
                                if (!activity.checkPassed) {
                                    activity.resultImage.setImageResource(R.mipmap.ic_wifi_phishing_websites_dangerous);
                                    activity.resultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_exception));
                                    activity.resultView.setTextColor(ContextCompat.getColor(activity, R.color.color_e84b4b_100));
                                } else {
                                    activity.resultImage.setImageResource(R.mipmap.ic_wifi_phishing_websites_safe);
                                    activity.resultView.setText(activity.getResources().getString(R.string.wifi_phishing_websites_check_safe));
                                    activity.resultView.setTextColor(ContextCompat.getColor(activity, R.color.color_64A0FF_100));
                                }
                                // The check is over: hide progress, show the result, and replace
                                // the back button with the back text.
                                activity.checkLayout.setVisibility(View.GONE);
                                activity.resultLayout.setVisibility(View.VISIBLE);
                                activity.backButton.setVisibility(View.GONE);
                                activity.backTextView.setVisibility(View.VISIBLE);
                                activity.titleView.setText(activity.getString(R.string.wifi_phishing_websites_safe_check));
                            }
                        });
                    }
                }, 2000);
            }
        }, 2000);
    }
}
