// Stand-in for AdColony's SDK, which is not here.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
    private final boolean m_bSuccess;

    public AdColonyV4VCReward(boolean success) { m_bSuccess = success; }

    public boolean success() { return m_bSuccess; }
}
