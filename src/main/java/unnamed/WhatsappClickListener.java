/*
 * Forwards a click to the static CreationFragment.onWhatsappClick and ignores the clicked view.
 */
package unnamed;

import android.view.View;

/** The album's Whatsapp button. */
public class WhatsappClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        CreationFragment.onWhatsappClick();
    }
}
