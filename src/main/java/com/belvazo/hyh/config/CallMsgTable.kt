/*
 * Static lookup data for request message ids: a flat array of id strings, and a map from API path
 * to message id. HyhHttpConfig's URL resolver reads pathToMsgIdMap to choose the CALLMSGID header
 * for each request.
 */
package com.belvazo.hyh.config

object CallMsgTable {
    /**
     * The two tables do not hold the same ids. "10023" and "10015" appear only in the map, while
     * "9001" and "90001" appear only here.
     */
    val callMsgIds = arrayOf(
        "9001", "2",
        "9002", "10001",
        "90001", "10002",
        "10005", "90005",
        "10007",
        "90007", "10101",
        "10102", "90102",
        "10019",
        "10021", "10004",
        "90004", "10020",
        "90020", "10026",
        "10022", "90022",

        // Collector
        "40001"
    )

    /**
     * Keys are matched exactly against the request path after the server base path is stripped, so
     * "intf/user/vcoin" and "intf/user/vcoin/detail" need separate entries and no prefix matching
     * happens. The collector key keeps its leading slash, so it only matches when the request path
     * does not contain the base path, because substringAfter then returns the whole path.
     */
    val pathToMsgIdMap = mapOf(
        "intf/uauth/login" to "10022",
        "intf/login/index" to "10001",
        "intf/uauth/preauth" to "2",
        "intf/uauth/report" to "10023",
        "intf/user/info/mod" to "10019",
        "intf/user/vcoin/detail" to "10015",
        "intf/user/vcoin" to "10014",
        "intf/user/vcoin/rule" to "10016",
        "intf/user/vcoin/precheck" to "10017",
        "intf/user/vcoin/exchange" to "10018",
        "intf/message" to "10100",
        "intf/share/code" to "10050",
        "intf/share/record" to "10051",
        "intf/uauth/keeplive" to "10002",
        "intf/member/commoninfo/qry" to "10013",
        "intf/member/act/handle" to "10053",
        "intf/member/info/mod" to "10010",
        "intf/member/info/qry" to "10011",
        "intf/user/operpwd/mod" to "10009",
        "intf/user/commprofile" to "10012",
        "intf/user/operpwd/status" to "10008",
        "intf/file/upload" to "10101",
        "intf/contact/downstream" to "10061",
        "intf/contact/modify" to "10062",
        "intf/contact/upstream" to "10060",
        "intf/login/sns" to "10021",
        "intf/menu/sync" to "10004",
        "intf/menu/bsync" to "10020",
        "intf/user/name/check" to "10007",
        "intf/uauth/tick" to "10026",
        "intf/user/profile" to "10025",
        "/hyh_collector/intf/location" to "40001",
        "intf/search" to "10024",
        "intf/version/check" to "10005"
    )
}
