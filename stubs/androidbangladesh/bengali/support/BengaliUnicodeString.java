/*
 * Stand-in for the Bangla text library androidbangladesh.bengali.support, which no package
 * registry serves: it puts the given Bangla text on the view as it is, with no glyph reshaping.
 */
package androidbangladesh.bengali.support;

import android.content.Context;
import android.widget.TextView;

public class BengaliUnicodeString {

    public static void getBengaliUTF(Context context, String text, TextView view) {
        view.setText(text);
    }
}
