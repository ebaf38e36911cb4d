package com.bradafen.common.model

/**
 * The arrangement of a magic cube module's images: value is the magicCubeLayout the server sends.
 */
enum class MagicCubeStyle(val value: Int) {
    /** One tall image on the left, two stacked on the right. */
    STYLE_1(1),

    /** One wide image on top, two side by side below. */
    STYLE_2(2),

    /** Four equal quarters. */
    STYLE_3(3)
}
