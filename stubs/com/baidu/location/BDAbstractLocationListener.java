/* Stand-in for the Baidu Location SDK's BDAbstractLocationListener (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

/** Receives the results of a LocationClient. Callbacks arrive on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Answer to LocationClient.requestHotSpotState; the stand-in never sends one. */
    public void onConnectHotSpotMessage(String hotSpotState, int hotSpotType) {
    }

    /** Diagnosis of a failed fix; the stand-in never sends one. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
