package com.belvazo.hyhweb.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class WebRulesTest {

    @Test
    fun submissionAndPaymentPagesAreInterceptedOthersNot() {
        assertEquals(1, UrlFilter.shouldIntercept("http://h/h5/biz/page?listener=submitPage"))
        assertEquals(1, UrlFilter.shouldIntercept("http://h/h5/pay?order=1&listener=aliPay"))
        assertEquals(1, UrlFilter.shouldIntercept("http://h/h5/biz/handle?id=3"))
        assertEquals(1, UrlFilter.shouldIntercept("http://h/h5/member/hyscore/exchange"))
        // the listener must end the url
        assertEquals(0, UrlFilter.shouldIntercept("http://h/h5/biz/page?listener=submitPage&x=1"))
        assertEquals(0, UrlFilter.shouldIntercept("http://h/h5/act/spring.html"))
    }

    @Test
    fun downloadNameComesFromTheContentDisposition() {
        assertEquals("report.pdf", FileNameParser.parseFileName("attachment; filename=\"report.pdf\""))
        assertEquals("bill.xls", FileNameParser.parseFileName("inline;filename=bill.xls"))
        assertEquals("Unknown", FileNameParser.parseFileName("attachment"))
        assertEquals("Unknown", FileNameParser.parseFileName(null))
    }
}
