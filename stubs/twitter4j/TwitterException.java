// Stand-in for Twitter's API, which is not here.
package twitter4j;

public class TwitterException extends Exception {
    public TwitterException(String message) { super(message); }
}
