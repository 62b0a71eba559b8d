/*
 * The two choices that DialogUtils.showDialog passes to its callback.
 */
package app.ui.dialog.model;

/**
 * The answer the retry dialog reports.
 */
public enum ApiResponse {
    RETRY,
    CANCEL
}
