/* Stand-in for AgentWeb (io.github.justson:agentweb-core, not served by Maven Central): only what this app calls. */
package com.just.agentweb.core;

/**
 * The app only holds AgentWeb as a field type that is passed around; nothing in it creates one or
 * calls a method on it, so this stand-in is an empty type that cannot be built.
 */
public final class AgentWeb {

    private AgentWeb() {
    }
}
