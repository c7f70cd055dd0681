// Stand-in for Twitter's API, which is not here.
package twitter4j;

public class TwitterFactory {
    public Twitter getInstance() { return new Twitter(); }
}
