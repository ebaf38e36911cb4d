/*
 * A region node that nests child regions in subRegionList and keeps the chosen city, district and
 * street as nullable fields.
 */
package com.bradafen.user.model

import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProvinceModel(var id:Long,var level:Int,var name:String,var code:String,var parentCode:String,var subRegionList: ArrayList<ProvinceModel>?=null
,var selectCity:ProvinceModel?=null,var selectDistrict:ProvinceModel?=null,var selectStreet:ProvinceModel?=null):Parcelable,Serializable {

}
