/* Stand-in for the Baidu Map SDK's internal com.baidu.platform.comapi.map.Overlay (not served by Maven Central): only what this app calls. */
package com.baidu.platform.comapi.map;

/** The engine-side overlay type. The app only declares fields of this type and never sets them. */
public class Overlay {
    private Overlay() {
    }
}
