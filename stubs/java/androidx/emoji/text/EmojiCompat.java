// Stand-in for androidx.emoji (EmojiCompat): the downloadable emoji font cannot be had, so init accepts the
// configuration and text keeps the platform's own emoji font.
package androidx.emoji.text;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        return INSTANCE;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
