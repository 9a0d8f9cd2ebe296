/*
 * Event with no fields; its type alone is the message.
 */
package com.ralterix.android.health.event;

public final class RecordSubmittedEvent {
}
