// Stand-in for Twitter's API, which is not here.
package twitter4j.auth;

public class AccessToken {}
