package com.bradafen.common.model

/** What a page answers to the CallUserContract call: its result code, message and contract data. */
data class CallUserContract(
    var code: String?,
    var msg: String?,
    var data: CallUserContractData?
)
