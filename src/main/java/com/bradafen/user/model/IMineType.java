package com.bradafen.user.model;

/**
 * A row of the mine tab's list: its item type picks the provider that draws it (1 banner and
 * functions, 3 topic, 4 goods, 5 common module, 7 feed title).
 */
public interface IMineType {
    int getItemType();
}
