/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): common type of the bodies a message carries.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
