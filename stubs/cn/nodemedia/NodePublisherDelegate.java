/* Stand-in for NodeMediaClient's NodePublisherDelegate (cn.nodemedia:nodemediaclient 2.x, not served by Maven Central): only what this app calls. */
package cn.nodemedia;

/** Receives publisher events: 2000 connecting, 2001 connected, 2002 connect failed, 2004 closed, 2005 network error. */
public interface NodePublisherDelegate {

    void onEventCallback(NodePublisher streamer, int event, String msg);
}
