// Stand-in for androidx.emoji (EmojiCompat): a configuration naming a downloadable emoji font, accepted and unused.
package androidx.emoji.text;

import android.content.Context;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
