package com.bradafen.cart.model;

/**
 * A row of the cart list. Its type picks the provider that draws it: 1 notice, 2 shop, 3 goods,
 * 4 shop tag, 5 recommend title, 6 recommended goods, 7 recommended topic, 8 empty or logged out.
 */
public interface ICartType {
    int getItemType();
}
