package com.bradafen.cart.model;

/**
 * A row of the order confirmation list. Its type picks the provider that draws it: 1 shop, 2 goods,
 * 3 shop remarks, 4 recharge goods, -1 an unknown row.
 */
public interface IOrderType {
    int getItemType();
}
