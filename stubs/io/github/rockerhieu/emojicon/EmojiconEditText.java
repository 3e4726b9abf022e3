// Small working replacement for rockerhieu's emojicon (not served), written from the app's calls: the app only
// uses it as an EditText (emoji are shown by the system font).
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * emojiconSize and the other emojicon attributes are ignored here.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
