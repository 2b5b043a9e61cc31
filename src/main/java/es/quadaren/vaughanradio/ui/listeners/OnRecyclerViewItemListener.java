/*
 * Callback interface that reports an item click with the parent AdapterView, the clicked view, its
 * position and its id.
 */
package es.quadaren.vaughanradio.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

public interface OnRecyclerViewItemListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
