package info.cd120.mobilenurse.common;

import android.util.Log;

/**
 * Logs caught failures (request errors, upload errors). The settings built at start are kept in
 * the builder only; nothing reads them.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static void log(Throwable throwable) {
        Log.e("CrashLogger", String.valueOf(throwable), throwable);
    }

    public static final class Builder {
        private boolean debugMode;
        private boolean reportEnabled;
        private boolean uploadEnabled;

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        public Builder setUploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }
    }
}
