/*
 * Robolectric tests of UnityActivity and the helpers it drives. Each test gets a fresh activity
 * from Start.launch and an empty list of the messages sent to Unity. Messages are checked as
 * "Object.Method value" strings. Work that the code posts to the UI thread runs only when last
 * idles the main looper, so tests call last before checking alarms, notifications or messages.
 */
package com.calreto.spinwarrior;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.calreto.video_ads.VideoAdsManager;
import com.calreto.video_ads.VideoAds_AdColony;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.unity3d.player.UnityPlayer;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import twitter4j.Twitter;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
    /**
     * The list is static in UnityPlayer and outlives each test, so launch clears it.
     */
    private final List<String> m_Messages = UnityPlayer.ms_Messages;
    private ActivityController<UnityActivity> m_Controller;
    private UnityActivity m_Activity;

    @Before
    public void launch() {
        m_Messages.clear();
        m_Controller = Start.launch();
        m_Activity = m_Controller.get();
    }

    /**
     * This throws if no message was sent, so a test must expect at least one.
     */
    private String last() {
        shadowOf(Looper.getMainLooper()).idle();
        return m_Messages.get(m_Messages.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T> T service(String name) { return (T) m_Activity.getSystemService(name); }

    @Test
    public void firstResumeSendsTheInterstitialMaskAndLifecycleReachesUnity() {
        // The mask 3 sets bits 0 and 1, so both interstitial slots were ready. It is sent only on
        // the first resume, and later pause and resume steps add just their own messages.
        m_Controller.pause().resume();
        assertEquals(Arrays.asList("InterstitialAdsManager.NativeInterstitialAdReadyMask 3", "AppInstance.NativeResume resume",
                "AppInstance.NativePause pause", "AppInstance.NativeResume resume"), m_Messages);
    }

    @Test
    public void pauseSetsThreeAlarmsThatNotifyAndResumeCancelsThem() {
        m_Controller.pause();
        // Alarms are set from a Handler message, so the looper must run before they exist.
        last();
        AlarmManager alarmManager = service(Context.ALARM_SERVICE);
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(3, alarms.size());
        // The hours are indexed by the alarm's request code: id 1 must fire in 11 × 3600000 =
        // 39600000 ms, within a minute.
        long[] hours = { 3, 11, 72 };
        for (ScheduledAlarm alarm : alarms) {
            int id = shadowOf(alarm.operation).getRequestCode();
            assertEquals(hours[id] * 3600000, alarm.triggerAtTime - System.currentTimeMillis(), 60000);
            // Alarm id n draws its text from the field localAlarmMessages_(n+1).
            String[] messages = ReflectionHelpers.getField(m_Activity, "localAlarmMessages_" + (id + 1));
            shadowOf(alarmManager).fireAlarm(alarm);
            last();
            NotificationManager notifications = service(Context.NOTIFICATION_SERVICE);
            String shown = shadowOf(notifications).getNotification(id).extras.getString("android.text");
            assertTrue(shown, Arrays.asList(messages).contains(shown));
        }
        m_Controller.resume();
        last();
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void immersiveModeFollowsFocus() {
        View decorView = m_Activity.getWindow().getDecorView();
        int bars = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Masking with all ignores other flags. With focus the bars are hidden sticky; without it,
        // plain IMMERSIVE takes the place of STICKY.
        int all = bars | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(bars | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decorView.getSystemUiVisibility() & all);
        m_Controller.windowFocusChanged(false);
        assertEquals(bars | View.SYSTEM_UI_FLAG_IMMERSIVE, decorView.getSystemUiVisibility() & all);
    }

    @Test
    public void shortcutIsUninstalledThenInstalled() {
        m_Activity.addShortcutIcon();
        List<Intent> broadcasts = shadowOf(m_Activity.getApplication()).getBroadcastIntents();
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", broadcasts.get(0).getAction());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcasts.get(1).getAction());
        // The shortcut is removed before it is added, so repeated calls leave one shortcut.
        for (Intent broadcast : broadcasts) assertEquals("Spin Warrior", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    @Test
    public void countryCodeComesFromTheSimThenTheLocale() {
        TelephonyManager telephony = service(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("kr");
        // A non-empty SIM country is returned as is, in lower case; an empty one falls back to the
        // default locale's country, in upper case.
        assertEquals("kr", m_Activity.getCountryCode());
        shadowOf(telephony).setSimCountryIso("");
        Locale.setDefault(Locale.FRANCE);
        assertEquals("FR", m_Activity.getCountryCode());
    }

    // isOnline, and NetworkStatusListener telling Unity while the activity is started.
    @Test
    public void networkChangesReachUnityWhileStarted() {
        ConnectivityManager connectivity = service(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(m_Activity.isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(m_Activity.isOnline());
        m_Activity.sendBroadcast(change);
        assertEquals("AppInstance.NativeNetworkStatus offline", last());
        // After stop the receiver is unregistered, so the broadcast adds nothing and pause's
        // message is still the last.
        m_Controller.pause().stop();
        m_Activity.sendBroadcast(change);
        assertEquals("AppInstance.NativePause pause", last());
    }

    @Test
    public void videoAdPlaysTheFirstReadySlotOnlyAfterAReadyMask() {
        // 31 is 0b11111, all five slots. Before any ready mask, nothing plays, so the launch's
        // resume is still last.
        m_Activity.showVideoAds(31);
        assertEquals("AppInstance.NativeResume resume", last());
        m_Activity.updateVideoAdReadyMask();
        assertEquals("VideoAdsManager.NativeVideoAdReadyMask 31", last());
        m_Activity.showVideoAds(31);
        // ChartBoost, slot 0 by default, is the first ready slot, and its completion is reported.
        assertEquals("VideoAdsManager.NativeVideoAdsComplete ChartBoostVideoAds", last());
    }

    @Test
    public void videoLeftEarlyIsNotRewarded() {
        EventListener listener = ReflectionHelpers.getField(VunglePub.getInstance(), "m_EventListener");
        // false as the first argument is an unfinished view, which is reported as a cancel.
        listener.onVideoView(false, 1000, 15000);
        assertEquals("VideoAdsManager.NativeVideoAdsCancel VungleVideoAds", last());
        VideoAds_AdColony adColony = (VideoAds_AdColony) VideoAdsManager.Get().m_VideoAds[VideoAdsManager.VIDEOAD_ADCOLONY];
        adColony.onAdColonyV4VCReward(new AdColonyV4VCReward(false));
        // An unsuccessful AdColony reward sends nothing, so Vungle's cancel stays last.
        assertEquals("VideoAdsManager.NativeVideoAdsCancel VungleVideoAds", last());
        adColony.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
        assertEquals("VideoAdsManager.NativeVideoAdsComplete AdColonyAds", last());
    }

    @Test
    public void adsOrderPlacesTheSlotsAfterARecreate() {
        // The new order only takes effect when onCreate fills the arrays again, hence the
        // recreate. Vungle lands in slot 0 of the videos and AdMob in slot 0 of the interstitials.
        m_Activity.SetAdsOrder(new int[] { 2, 1, 0, 3, 4 }, new int[] { 1, 0 });
        try {
            m_Activity = m_Controller.recreate().get();
            m_Activity.updateVideoAdReadyMask();
            m_Activity.showVideoAds(31);
            assertEquals("VideoAdsManager.NativeVideoAdsComplete VungleVideoAds", last());
            // AdMob, now first, loads again at once; a ChartBoost interstitial would stay shown.
            m_Activity.showInterstitialAds();
            m_Activity.updateInterstitialAdReadyMask();
            assertEquals("InterstitialAdsManager.NativeInterstitialAdReadyMask 3", last());
        } finally {
            // The order is held in static fields, so it is restored for the tests that follow.
            m_Activity.SetAdsOrder(new int[] { 0, 1, 2, 3, 4 }, new int[] { 0, 1 });
        }
    }

    @Test
    public void chartBoostInterstitialShowsUntilTheBackKey() {
        m_Activity.showInterstitialAds();
        m_Activity.updateInterstitialAdReadyMask();
        // Mask 2 means only bit 1 (AdMob) is ready, because ChartBoost's shown interstitial isn't
        // cached again until it is dismissed.
        assertEquals("InterstitialAdsManager.NativeInterstitialAdReadyMask 2", last());
        // The back key lets ChartBoost dismiss the ad, which caches the next one and brings the
        // mask back to 3.
        m_Activity.onESCKeyDown();
        m_Activity.updateInterstitialAdReadyMask();
        assertEquals("InterstitialAdsManager.NativeInterstitialAdReadyMask 3", last());
    }

    @Test
    public void bannerShowsAndHides() {
        // addContentView appends the banner after the view already in the content frame, so it is
        // child 1.
        View banner = ((ViewGroup) m_Activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        m_Activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        m_Activity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void googlePlaySignInThroughTheResultScreen() {
        m_Activity.GooglePlayGame_SignIn();
        // peek leaves the intent in place for Start.answer to take.
        assertEquals(9001, shadowOf(m_Activity).peekNextStartedActivityForResult().requestCode);
        Start.answer(m_Activity, RESULT_CANCELED);
        assertFalse(m_Activity.GooglePlayGame_IsSignIn());
        m_Activity.GooglePlayGame_SignIn();
        Start.answer(m_Activity, RESULT_OK);
        assertTrue(m_Activity.GooglePlayGame_IsSignIn());
        m_Activity.GooglePlayGame_SignOut();
        assertFalse(m_Activity.GooglePlayGame_IsSignIn());
    }

    @Test
    public void achievementsNeedSignInThenReachUnity() {
        assertFalse(m_Activity.GooglePlayGame_UnlockAchieve("a1"));
        assertFalse(m_Activity.GooglePlayGame_ShowAchieve());
        m_Activity.GooglePlayGame_SignIn();
        Start.answer(m_Activity, RESULT_OK);
        assertTrue(m_Activity.GooglePlayGame_UnlockAchieve("a1"));
        assertTrue(m_Activity.GooglePlayGame_IncrementAchieve("a2", 3));
        m_Activity.GooglePlayGame_RequestAchieve();
        // This is the stub's data: a1 unlocked with 0 steps, a2 locked at 3 steps.
        assertEquals("GooglePlayGame.NativeAchievements a1,1,0;a2,0,3", last());
        assertTrue(m_Activity.GooglePlayGame_ShowAchieve());
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(m_Activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void twitterUploadNeedsSignIn() {
        assertFalse(m_Activity.TwitterClient_Upload("1200"));
        m_Activity.TwitterClient_SignIn();
        assertEquals(90001, shadowOf(m_Activity).peekNextStartedActivityForResult().requestCode);
        Start.answer(m_Activity, RESULT_OK);
        assertTrue(m_Activity.TwitterClient_Upload("1200"));
        // The Twitter stub records each status in ms_Statuses.
        assertEquals("1200 points in Spin Warrior!", Twitter.ms_Statuses.get(0));
    }
}
