/*
 * Every holder it creates wraps the same headerView instance, and binding does nothing, so the
 * header's content comes from whoever built that view.
 */
package com.bradafen.blockchain.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a single fixed header view.
 */
class HeaderAdapter(val headerView: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(headerView) {}
    }

    override fun getItemCount(): Int {
        // One row only, so position is always 0.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
