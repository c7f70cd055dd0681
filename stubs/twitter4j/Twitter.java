// Stand-in for Twitter's API (not here): the authorisation screen is an Intent that the host
// answers, and posted statuses are kept in memory.
package twitter4j;

import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Twitter {
    public static final List<String> ms_Statuses = new ArrayList<>();
    private String m_ConsumerKey = null;
    private AccessToken m_AccessToken = null;

    public void setOAuthConsumer(String consumerKey, String consumerSecret) { m_ConsumerKey = consumerKey; }

    public RequestToken getOAuthRequestToken() throws TwitterException {
        if (m_ConsumerKey == null) throw new TwitterException("no consumer key");
        return new RequestToken(UUID.randomUUID().toString());
    }

    /** Called once the user has authorised the request token on the authorisation screen. */
    public AccessToken getOAuthAccessToken(RequestToken requestToken) throws TwitterException {
        m_AccessToken = new AccessToken();
        return m_AccessToken;
    }

    public void updateStatus(String status) throws TwitterException {
        if (m_AccessToken == null) throw new TwitterException("not authorised");
        ms_Statuses.add(status);
        System.out.println("Twitter: " + status);
    }
}
