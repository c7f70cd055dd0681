// Stand-in for Twitter's API, which is not here.
package twitter4j.auth;

public class RequestToken {
    private final String m_Token;

    public RequestToken(String token) { m_Token = token; }

    public String getAuthorizationURL() { return "https://api.twitter.com/oauth/authorize?oauth_token=" + m_Token; }
}
