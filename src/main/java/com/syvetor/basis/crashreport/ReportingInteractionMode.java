/*
 * Three modes; SILENT is declared first, so its ordinal is 0.
 */
package com.syvetor.basis.crashreport;

/** How a crash is shown to the user while its report is made. */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
