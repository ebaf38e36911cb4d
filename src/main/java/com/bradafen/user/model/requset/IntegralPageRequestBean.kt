package com.bradafen.user.model.requset

/** The filter of an integral detail page: the type of records asked for. */
data class IntegralPageRequestBean(var type: Int)
