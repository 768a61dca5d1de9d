/*
 * One callback per click, carrying the clicked view and its position.
 */
package pl.fenvitix.safemob.models;

import android.view.View;

/**
 * Click on a list row, with the row's adapter position.
 */
public interface RecyclerViewClickListener {

    void onClick(View v, int position);
}
