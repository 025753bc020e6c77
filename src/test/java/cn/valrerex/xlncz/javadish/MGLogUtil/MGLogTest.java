package cn.valrerex.xlncz.javadish.MGLogUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MGLogTest {

    @After
    public void tearDown() {
        MGLog.closeFile();
        MGLog.setLogToFile(MGLogLevel.LOG_DEBUG.getLogLevel(), false, null);
    }

    @Test
    public void logsAtOrAboveTheLevelIntoTheFile() throws Exception {
        File file = File.createTempFile("mglog", ".log");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // the crash log would end the process on an uncaught exception: kept off
        MGLog.setCrashLogSwitch(false);
        MGLog.setLogEnabled(true, MGLogLevel.LOG_INFO.getLogLevel(), true, file.getPath());
        MGLog.openFileToWrite();

        assertEquals(7, MGLog.d("Player", "buffering"));
        assertNotEquals(7, MGLog.w("Player", "stalled"));
        MGLog.closeFile();

        String written = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(written.endsWith(" W/Player: stalled\n"));
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void disabledLogIsSilent() {
        MGLog.setCrashLogSwitch(false);
        MGLog.setLogEnabled(false, MGLogLevel.LOG_VERBOSE.getLogLevel(), false, null);

        assertEquals(7, MGLog.e("Player", "error"));
    }
}
