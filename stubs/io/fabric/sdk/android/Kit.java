package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit type, which is not served here: the base of what Fabric.with takes.
 */
public abstract class Kit {
}
