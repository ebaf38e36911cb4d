package com.bradafen.common.model

/** The data part of the answer returned to a page's JS call; the calls so far return none. */
class CallbackData
