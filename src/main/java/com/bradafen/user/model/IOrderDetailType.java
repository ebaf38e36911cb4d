package com.bradafen.user.model;

/** A row of an order detail list: its item type picks the provider that draws it. */
public interface IOrderDetailType {
    int getItemType();
}
