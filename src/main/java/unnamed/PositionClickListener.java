/*
 * Passes a list row click to the adapter's click handler, with the position fixed when the
 * listener was made.
 */
package unnamed;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

  public final ItemAdapter adapter;
  public final int position;

  public PositionClickListener(ItemAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    adapter.clickHandler.onItemClicked(position);
  }
}
