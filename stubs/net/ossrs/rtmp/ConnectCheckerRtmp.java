/* Stand-in for rtmp-rtsp-stream-client-java's ConnectCheckerRtmp (com.github.pedroSG94 rtplibrary, not served by Maven Central): only what this app calls. */
package net.ossrs.rtmp;

/** Told how the RTMP connection of a stream goes. */
public interface ConnectCheckerRtmp {

    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onNewBitrateRtmp(long bitrate);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();
}
