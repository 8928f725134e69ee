/* Stand-in for the Baidu Map SDK's PolylineDottedLineType (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

public enum PolylineDottedLineType {
    DOTTED_LINE_CIRCLE
}
