package com.bradafen.main.model

/**
 *  版本号
 */
class ProtocolPrivateBean(var version: Int)
