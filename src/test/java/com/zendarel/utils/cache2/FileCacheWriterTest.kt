package com.zendarel.utils.cache2

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class FileCacheWriterTest {

    @Test
    fun onlyAFileMatchingItsMd5IsKeptAndAMismatchIsReportedAsAnError() {
        val dir = RuntimeEnvironment.getApplication().cacheDir.path
        val md5 = AdEndpoints.md5("abc".toByteArray())
        var finished = 0
        var failed = 0
        val callback = object : FileCacheWriter.FileCacheCallback {
            override fun onStop() {}
            override fun onError(e: Exception?, errType: Int) { failed++ }
            override fun onSuccess() { finished++ }
        }

        FileCacheWriter(dir, "good.mp4", md5, callback).apply { onData("abc".toByteArray(), 3); onSuccess() }
        FileCacheWriter(dir, "bad.mp4", md5, callback).apply { onData("abd".toByteArray(), 3); onSuccess() }

        assertEquals("abc", File(dir, "good.mp4").readText())
        assertFalse(File(dir, "bad.mp4").exists())
        assertFalse(File(dir, "bad.mp4tmp").exists())
        assertEquals(1, finished)
        assertEquals(1, failed)
    }
}
