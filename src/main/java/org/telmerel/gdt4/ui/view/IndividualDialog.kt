/*
 * Shows the items of an adapter passed in by the caller in a vertical scrolling list inside a
 * dialog that closes on back or on a tap outside it.
 */
package org.telmerel.gdt4.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.telmerel.gdt4.R
import org.telmerel.gdt4.ui.util.IndividualAdapter

class IndividualDialog(context: Context, private val individualAdapter: IndividualAdapter) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // An empty Bundle stands in when no saved state exists, so the parent call never gets
        // null.
        super.onCreate(savedInstanceState ?: Bundle())
        LayoutInflater.from(context).inflate(R.layout.dialog_individual, null, false).apply {
            setContentView(this)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            setUpRecyclerView(this)
        }
    }

    private fun setUpRecyclerView(view: View) {
        view.findViewById<RecyclerView>(R.id.recyclerview_individual).apply {
            // A LinearLayoutManager with no orientation given lays the rows out vertically.
            layoutManager = LinearLayoutManager(context)
            adapter = individualAdapter
        }
    }
}
