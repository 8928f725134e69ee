/* Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat, not served by Maven Central): only what this app calls. */
package com.lzf.easyfloat.enums

/** When a float is shown. */
enum class ShowPattern {
    /** In the foreground and the background alike. */
    ALL_TIME
}
