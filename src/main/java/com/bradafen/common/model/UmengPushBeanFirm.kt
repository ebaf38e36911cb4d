/*
 * Wraps a nullable UmengPushBean body with display type, message id and optional TargetAction; it
 * is not Serializable.
 */
package com.bradafen.common.model

data class UmengPushBeanFirm(
	var body: UmengPushBean?,
	var display_type: String,
	var msg_id: String,
	var extra:TargetAction?
)
