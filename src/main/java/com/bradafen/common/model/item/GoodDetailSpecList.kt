/*
 * Data class pairing a spec name and value with its sku, spu and spec ids.
 */
package com.bradafen.common.model.item

import java.io.Serializable

data class GoodDetailSpecList(
	var name: String, 
	var id: Int, 
	var skuId: Int, 
	var specColleId: Int, 
	var specId: Int, 
	var spuId: Int, 
	var type: Int, 
	var value: String
) : Serializable
