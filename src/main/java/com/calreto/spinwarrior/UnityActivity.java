/*
 * Hosts the Unity player and acts as the bridge between the game and its native services: video,
 * interstitial and banner ads, Play Games and Twitter sign-in, a network listener and ChartBoost.
 * Each Android lifecycle callback forwards to the helpers it covers in a fixed order. It then
 * reschedules three local reminder alarms: they are cancelled on create, start and resume, and set
 * again on pause, stop and destroy. Unity reaches the public methods through the static instance
 * stored in onCreate, and those methods delegate to the matching helper. Pause and resume are also
 * reported to the Unity object "AppInstance".
 */
package com.calreto.spinwarrior;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.calreto.Banner_ads.BannerAds_Admob;
import com.calreto.ChartBoost.CommonChartBoost;
import com.calreto.GooglePlayGame.GooglePlayGame;
import com.calreto.TwitterClient.TwitterClient;
import com.calreto.Util.AMGNativeWrapper;
import com.calreto.Util.NetworkStatusListener;
import com.calreto.interstitial_ads.InterstitialAdsManager;
import com.calreto.video_ads.VideoAdsManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class UnityActivity extends UnityPlayerActivity  {

    /**
     * Returns the activity stored by the most recent onCreate, and null before the first one has
     * run.
     */
    public static UnityActivity Get() {return m_instance;}
    public static UnityActivity m_instance = null;

    /**
     * Every helper used by the other callbacks and Unity-facing methods is constructed here, and
     * those methods dereference them without null checks. The Twitter client is constructed but
     * given no onCreate call.
     */
    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        m_instance = this;

        m_VideoAdsManager = new VideoAdsManager();
        m_VideoAdsManager.onCreate(bundle);

        m_InterstitialAdsManager = new InterstitialAdsManager();
        m_InterstitialAdsManager.onCreate(bundle);

        m_GooglePlayGame = new GooglePlayGame();
        m_GooglePlayGame.onCreate(bundle);
        m_NetworkStatusListener = new NetworkStatusListener();
        m_NetworkStatusListener.onCreate(bundle);
        m_TwitterClient = new TwitterClient();

        m_CommonChartBoost = new CommonChartBoost();
        m_CommonChartBoost.onCreate(bundle);

        m_BannerAds_Admob = new BannerAds_Admob();
        m_BannerAds_Admob.onCreate(bundle);

        // hide navbar and statusbar
        setImmersiveMode(false);
        // mCommonHandler is a field initializer, so it already exists when the wrapper is
        // initialized with it here.
        AMGNativeWrapper.Init(this, mCommonHandler);

        // Clear LocalAlarm
        clearLocalAlarm();
    }

    /**
     * Only the five helpers with start hooks are forwarded here, and the banner and Twitter
     * helpers are left out; alarms are cancelled again because the activity is becoming visible.
     */
    @Override protected void onStart() {
        super.onStart();
        m_VideoAdsManager.onStart();
        m_InterstitialAdsManager.onStart();
        m_GooglePlayGame.onStart();
        m_NetworkStatusListener.onStart();
        m_CommonChartBoost.onStart();

        // Clear LocalAlarm
        clearLocalAlarm();
    }

    /**
     * Alarms are scheduled before the wrapper's own onStop runs, so the wrapper is still in its
     * pre-stop state when SetLocalAlarm is called.
     */
    @Override protected void onStop() {
        super.onStop();
        m_VideoAdsManager.onStop();
        m_InterstitialAdsManager.onStop();
        m_GooglePlayGame.onStop();
        m_NetworkStatusListener.onStop();
        m_CommonChartBoost.onStop();
        // Set LocalAlarm for remained alarms
        setLocalAlarm();
        AMGNativeWrapper.onStop();
    }

    /**
     * Restores immersive mode, then sends "NativeResume" to the Unity object "AppInstance" as the
     * last step, after all native helpers have resumed.
     */
    @Override protected void onResume() {
        super.onResume();

        m_VideoAdsManager.onResume();
        m_InterstitialAdsManager.onResume();
        m_CommonChartBoost.onResume();

        // Clear LocalAlarm
        clearLocalAlarm();
        AMGNativeWrapper.onResume();

        // The flag starts true and is cleared here, so this refresh runs only on the first resume;
        // later refreshes must come through updateInterstitialAdReadyMask.
        if(m_IsUpdateInterstitialReadyMask)
        {
            m_IsUpdateInterstitialReadyMask = false;
            m_InterstitialAdsManager.updateInterstitialAdReadyMask();
        }

        // hide navbar and statusbar
        setImmersiveMode(false);
        // send message to unity
        UnityPlayer.UnitySendMessage("AppInstance", "NativeResume", "resume");
    }

    /**
     * Leaving the foreground schedules the reminder alarms and sends "NativePause" to the Unity
     * object "AppInstance".
     */
    @Override protected void onPause() {
        super.onPause();
        m_VideoAdsManager.onPause();
        m_InterstitialAdsManager.onPause();
        m_CommonChartBoost.onPause();
        // Set LocalAlarm
        setLocalAlarm();
        AMGNativeWrapper.onPause();
        // send message to unity
        UnityPlayer.UnitySendMessage("AppInstance", "NativePause", "pause");
    }

    /**
     * Only ChartBoost and the video manager get a destroy hook. The alarms are set once more,
     * reusing the same ids 0, 1 and 2 as the calls from onPause and onStop.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        m_CommonChartBoost.onDestroy();
        m_VideoAdsManager.onDestroy();
        // Set LocalAlarm
        setLocalAlarm();
    }

    /**
     * Forwards activity results to the module that issued the request.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two request-code checks are independent. Codes other than the two sign-in codes reach
        // only the superclass.
        if (requestCode == GooglePlayGame.RC_SIGN_IN)
        {
            m_GooglePlayGame.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == TwitterClient.RC_SIGN_IN)
        {
            m_TwitterClient.onActivityResult(requestCode, resultCode, data);
        }
        Log.d("onActivityResult", "UnityActivity");
    }

    /**
     * Gaining focus requests sticky immersive mode; losing it falls back to plain immersive on API
     * 18 and above.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setImmersiveMode(hasFocus);
    }

    /**
     * Builds the system UI flags step by step, adding each flag only on API levels that define it.
     * For example, on API 19 with focus the result is layout-stable, layout-hide-navigation,
     * layout-fullscreen, hide-navigation, fullscreen and immersive-sticky. Any exception is caught
     * and printed, so a missing window does not crash the caller.
     */
    public void setImmersiveMode(boolean hasFocus)
    {
        try
        {
            View decorView = getWindow().getDecorView();
            int uiOptions = 0;
            // keep the layout stable and laid out behind the system bars
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // hide navigation bar(4.0 above)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            // fullscreen(4.1 above)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            // immersive(API 18 above)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                if (hasFocus){
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }else{
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
                }
            }
            // setSystemUiVisibility replaces the whole flag set, so every flag wanted must be
            // included in uiOptions on each call.
            decorView.setSystemUiVisibility(uiOptions);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts an uninstall-shortcut request for the shortcut that addShortcutIcon adds. Any
     * lookup failure, such as an unknown package, is caught and printed.
     */
    private void removeShortcutIcon()
    {
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            // 실행하고자 하는 Application 패키지명(예. "com.yourcompany.yourpackage")
            String strPackageName = getApplicationContext().getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(strPackageName, 0);
            Resources iconRes = pm.getResourcesForApplication(appInfo);
            // 실행하고자 하는 Application 아이콘이 사용하는 리소스 이름(예. "ic_launcher")
            iconRes.getResourceName(appInfo.icon);
            // 실행하고자 하는 Application 이름(예. "Your Application")
            String strAppName = iconRes.getString(appInfo.labelRes);
            Intent removeIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
            // The target intent is built the same way as the one in addShortcutIcon: same activity
            // class with ACTION_MAIN. The name comes from the application's label resource.
            removeIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), UnityActivity.class).setAction(Intent.ACTION_MAIN));
            removeIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, strAppName);
            getApplicationContext().sendBroadcast(removeIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts an uninstall request for the existing shortcut first. It then broadcasts an
     * install request whose target is this activity with ACTION_MAIN, labelled with app_name and
     * using the ic_launcher icon.
     */
    public void addShortcutIcon() {
        removeShortcutIcon();

        Intent shortcutIntent = new Intent(getApplicationContext(), UnityActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        String sText = getResources().getString(R.string.app_name);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, sText);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(addIntent);
        Log.d("addShortcutIcon", "UnityActivity");
    }

    /**
     * Returns false when there is no active network (a null NetworkInfo). It returns true as soon
     * as the active network is connecting, not only once it is fully connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    ///////////////////////Video Ads Manager////////////////////////
    private VideoAdsManager m_VideoAdsManager = null;

    /**
     * The video order goes to the video manager and the interstitial order to the interstitial
     * manager; the arrays are passed through as given.
     */
    public void SetAdsOrder(int[] VideoOrder,int InterstitialOrder[])
    {
        m_VideoAdsManager.SetAdsOrder(VideoOrder);
        m_InterstitialAdsManager.SetAdsOrder(InterstitialOrder);
    }
    public void updateInterstitialAdReadyMask() {
        m_InterstitialAdsManager.updateInterstitialAdReadyMask();
    }
    public void showInterstitialAds() {
        Log.d("showInterstitialAds", "UnityActivity");
        m_InterstitialAdsManager.showInterstitialAds();
    }
    public void onESCKeyDown() {
        Log.d("onESCKeyDown", "UnityActivity");
        m_CommonChartBoost.onBackPressed();
    }

    public void updateVideoAdReadyMask()
    {
        m_VideoAdsManager.updateVideoAdReadyMask();
    }

    /**
     * Always returns true, whatever the video manager does with the mask.
     */
    public boolean showVideoAds(int Mask)
    {
        m_VideoAdsManager.showVideoAds(Mask);
        return true;
    }
    ///////////////////////Video Ads Manager////////////////////////

    ///////////////////////Interstitial Ads Manager////////////////////////
    private InterstitialAdsManager m_InterstitialAdsManager = null;
    /**
     * Starts true so that the first onResume refreshes interstitial readiness once.
     */
    private boolean m_IsUpdateInterstitialReadyMask = true;
    ///////////////////////Interstitial Ads Manager////////////////////////

    //////////////////////Banner Ads Manager///////////////////////
    private BannerAds_Admob m_BannerAds_Admob = null;

    public void showBanner()
    {
        m_BannerAds_Admob.show(1);
    }

    public void hideBanner()
    {
        m_BannerAds_Admob.hide(1);
    }
    //////////////////////Banner Ads Manager///////////////////////

    public String getCountryCode()
    {
        // The SIM country ISO is used first. If there is no TelephonyManager, or the ISO is empty
        // (for example, with no SIM), the default locale's country is returned instead, and that
        // can itself be an empty string.
        String CountryCode = "";
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            CountryCode = tm.getSimCountryIso();
            if(CountryCode.length() != 0){
                return CountryCode;
            }
        }
        CountryCode = Locale.getDefault().getCountry();
        return  CountryCode;
    }

    //////////////////////Google PlayGame Service///////////////////////
    private GooglePlayGame m_GooglePlayGame = null;
    public void GooglePlayGame_SignIn() {
        m_GooglePlayGame.SignIn();
    }
    public void GooglePlayGame_SignOut() {
        m_GooglePlayGame.SignOut();
    }
    public boolean GooglePlayGame_IsSignIn() {
        return m_GooglePlayGame.IsSignIn();
    }

    public boolean GooglePlayGame_UnlockAchieve(String ID) {
        return m_GooglePlayGame.GooglePlayGame_UnlockAchieve(ID);
    }
    public boolean GooglePlayGame_IncrementAchieve(String ID,int Step) {
        return m_GooglePlayGame.GooglePlayGame_IncrementAchieve(ID, Step);
    }
    public boolean GooglePlayGame_ShowAchieve() {
        return m_GooglePlayGame.GooglePlayGame_ShowAchieve();
    }

    public void GooglePlayGame_RequestAchieve() { m_GooglePlayGame.GooglePlayGame_RequestAchieve(); }
    //////////////////////Google PlayGame Service///////////////////////

    //////////////////////NetworkState/////////////////////////////////
    private NetworkStatusListener m_NetworkStatusListener = null;
    //////////////////////NetworkState/////////////////////////////////

    //////////////////////Twitter//////////////////////////////////////
    private TwitterClient m_TwitterClient = null;
    public void TwitterClient_SignIn() {
        m_TwitterClient.SignIn();
    }
    public void TwitterClient_SignOut() {
        m_TwitterClient.SignOut();
    }
    public boolean TwitterClient_IsSignIn() {
        return m_TwitterClient.IsSignIn();
    }
    public boolean TwitterClient_Upload(String Score) {
        return m_TwitterClient.Upload(Score);
    }
    //////////////////////Twitter//////////////////////////////////////

    //////////////////////Common Handler forwarding messages to AMGNativeWrapper/////////////
    public Handler mCommonHandler = new Handler() {
        // Every message posted to this handler is passed unchanged to AMGNativeWrapper. The
        // handler is created with the no-argument constructor, so it runs on the looper of the
        // thread that constructs the activity.
        @Override
        public void handleMessage(Message msg)
        {
            AMGNativeWrapper.handleMessage(msg);
        }
    };
    //////////////////////Common Handler forwarding messages to AMGNativeWrapper/////////////

    //////////////////////ChartBoost/////////////
    private CommonChartBoost m_CommonChartBoost = null;
    //////////////////////ChartBoost/////////////


    //////////////////////Local Alarm/////////////
    private int maxAlarmCnt = 3;
    /**
     * Each message array must hold at least three entries, because setLocalAlarm indexes it with a
     * value in 0 to 2.
     */
    private String localAlarmMessages_1[] = {
            "Roman troops are becoming more vigorous! Go take\u2019em down!",
            "Break News: Desertion from the enemy\u2019s army! Take advantage of this chance now!",
            "Uh-oh! Cleopatra visiting you to the Colosseum. Where are you?"
    };
    private String localAlarmMessages_2[] = {
            "Roman troops are expanding and marching while you rest!",
            "Break News: Roman troops are forcing in the empty Colosseum! What you gonna do?",
            "Cleopatra looks really sullen and is about to turn away from you! Do you want to let her go?"
    };
    private String localAlarmMessages_3[] = {
            "New soldiers came in. Why don\u2019t you train them?",
            "Roman soldiers are partying. Let\u2019s go and punish\u2019em!",
            "Cleopatra has got crushed on the new-bie!? Let him know who\u2019s the dominator!"
    };
    /**
     * Schedules three alarms with ids 0, 1 and 2, each with a randomly chosen message from its own
     * array. The delays are in seconds: 3*3600 = 10800 (3 hours), 11*3600 = 39600 and 72*3600 =
     * 259200.
     */
    private void setLocalAlarm(){
        // Math.random()*10 truncates to 0..9 and %3 maps it into 0..2. Index 0 comes from 0, 3, 6
        // and 9 (4 in 10), while 1 and 2 come up 3 in 10 each.
        int randomValue = ((int)(Math.random() * 10)) % 3;
        int calculTimer = (3*3600);
        AMGNativeWrapper.SetLocalAlarm(0, calculTimer, localAlarmMessages_1[randomValue], "", "", true);
        randomValue = ((int)(Math.random() * 10)) % 3;
        calculTimer = (11*3600);
        AMGNativeWrapper.SetLocalAlarm(1, calculTimer, localAlarmMessages_2[randomValue], "", "", true);
        randomValue = ((int)(Math.random() * 10)) % 3;
        calculTimer = (72*3600);
        AMGNativeWrapper.SetLocalAlarm(2, calculTimer, localAlarmMessages_3[randomValue], "", "", true);
    }

    /**
     * Cancels ids 0 up to maxAlarmCnt-1, which with maxAlarmCnt = 3 are exactly the ids used by
     * setLocalAlarm; changing either side requires changing the other.
     */
    private void clearLocalAlarm(){
        for (int alarmCnt = 0; alarmCnt < maxAlarmCnt; alarmCnt++){
            AMGNativeWrapper.CancelLocalAlarm(alarmCnt);
        }
    }
    //////////////////////Local Alarm/////////////
}
