/*
 * Adapts the ErrorCallback interface to an ErrorReporter: both onError and handleError pass the
 * exception to ErrorReporter.report together with the stored target.
 */
package app.core;

import callback.ErrorCallback;

public final class ErrorForwarder implements ErrorCallback {
    public final ErrorReporter target;

    public ErrorForwarder(ErrorReporter errorReporter) {
        this.target = errorReporter;
    }

    @Override
    public final void onError(Exception exception) {
        handleError(exception);
    }

    @Override
    public final void handleError(Exception exception) {
        ErrorReporter.report(this.target, exception);
    }
}
