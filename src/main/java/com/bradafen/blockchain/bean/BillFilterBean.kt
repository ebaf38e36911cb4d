/*
 * Makes a filter option usable as a tab entry titled by name, with 0 for both icons.
 */
package com.bradafen.blockchain.bean

import com.flyco.tablayout.listener.CustomTabEntity

data class BillFilterBean(
    var name:String,
    var id:String,
    var selected:Boolean=false
):CustomTabEntity {
   override fun getTabTitle(): String {
       return name
   }

   override fun getTabSelectedIcon(): Int {
       return 0
   }

   override fun getTabUnselectedIcon(): Int {
       return 0
   }

}
