// Stand-in for AdColony's SDK, which is not here.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    private final String m_ZoneId;
    private AdColonyAdListener m_Listener = null;

    public AdColonyV4VCAd(String zoneId) { m_ZoneId = zoneId; }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        m_Listener = listener;
        return this;
    }

    public boolean isReady() { return AdColony.ms_CachedZones.contains(m_ZoneId); }

    public void show() {
        if (!AdColony.ms_CachedZones.remove(m_ZoneId)) return;
        System.out.println("AdColony: V4VC video of zone " + m_ZoneId);
        m_Listener.onAdColonyAdStarted(this);
        // The reward always reports success within show, unlike AdColony, where it follows the
        // viewing.
        for (AdColonyV4VCListener listener : AdColony.ms_V4VCListeners) listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
        m_Listener.onAdColonyAdAttemptFinished(this);
    }
}
