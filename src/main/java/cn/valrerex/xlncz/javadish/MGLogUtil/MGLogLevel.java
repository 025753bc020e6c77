package cn.valrerex.xlncz.javadish.MGLogUtil;

/**
 * Log thresholds for MGLog, numbered like android.util.Log's priorities (VERBOSE 2 ... ERROR 6);
 * SILENT is above every priority, so nothing passes it.
 */
public enum MGLogLevel {
    LOG_VERBOSE(2),
    LOG_DEBUG(3),
    LOG_INFO(4),
    LOG_WARN(5),
    LOG_ERROR(6),
    LOG_SILENT(8);

    private final int logLevel;

    MGLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
