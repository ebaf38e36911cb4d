/*
 * Formats seconds as mm:ss, or as hh:mm:ss from 3600 up; for example, 3725 gives 01:02:05.
 */
package com.bradafen.common.extension

fun Int.conversionVideoDuration():String{

    return if(this<60*60){
        String.format("%02d:%02d",this/60,this%60)
    }else{
        String.format("%02d:%02d:%02d", this / (60 * 60), (this % (60 * 60)) / 60, this % 60)
    }
}
