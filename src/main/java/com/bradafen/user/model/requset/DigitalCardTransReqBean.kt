/*
 * Request data carrying only a card number, mutable after construction.
 */
package com.bradafen.user.model.requset

class DigitalCardTransReqBean(var cardNo: String)
