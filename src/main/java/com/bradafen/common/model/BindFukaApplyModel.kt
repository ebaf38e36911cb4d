package com.bradafen.common.model

/** The answer to a card binding application made from the web page. */
class BindFukaApplyModel
