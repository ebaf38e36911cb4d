package com.bradafen.common.model

/** The member's application to collect a card's coupon, sent whole to the card auth apply endpoint. */
class AuthApplyCardInfo
