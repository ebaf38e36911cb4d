/*
 * A Boolean callback that, on true, makes DetailActivity show its goods choice dialog with
 * argument 1; false does nothing.
 */
package com.bradafen.mall.activity

internal class DetailActivityInitListener2(
    private val activity: DetailActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(
        result: Boolean,
    ) {
        if (result) {
            activity.showGoodsChoiceDialog(1)
        }
    }
}
