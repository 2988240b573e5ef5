/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.solderio.hearth.monitor.activityEdit;

public final class EditJavaActivity$$ExternalSyntheticBackport0 {
}
