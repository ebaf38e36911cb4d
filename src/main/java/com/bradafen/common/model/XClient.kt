package com.bradafen.common.model

data class XClient(
    var channelId: String,
    var deviceId: String,
    var fixVersion: Int,
    var mainVersion: String,
    var os: String,
    var platformId: Int,
    var pm: String,
    var screenSize: String,
    var sessionId: String,
    var signVersion: Int,
    var source: Int,
    var subVersion: Int,
    var systemVersion: String,
    var version: String
)

/** Maps a channel code to its id, falling back to the YUFU channel. */
fun getChannelId(code: String?): String {
    /**
     * A null or unknown code matches no entry and gets the YUFU id; the first entry with an equal
     * code wins.
     */
    ChannelCode.values()?.forEach {
        if (it.code == code) {
            return it.Id
        }
    }
    return ChannelCode.YUFU.Id
}
