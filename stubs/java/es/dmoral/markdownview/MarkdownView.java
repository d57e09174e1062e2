// Stand-in for MarkdownView (es.dmoral.markdownview, not served): shows markdown as styled text in a
// scrolling TextView (headings, bold, italics, inline and fenced code, links, lists, quotes), loaded
// from text or from a URL.
package es.dmoral.markdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownView extends TextView {

    public interface OnMarkdownRenderingListener {

        void onMarkdownFinishedRendering();

        void onMarkdownRenderError();
    }

    private static final Pattern HEADING = Pattern.compile("(#{1,6})\\s+(.*?)\\s*#*");
    private static final Pattern RULE = Pattern.compile("([-*_])(\\s*\\1){2,}");
    private static final Pattern BULLET = Pattern.compile("[-*+]\\s+(.*)");
    private static final Pattern NUMBERED = Pattern.compile("(\\d+)[.)]\\s+(.*)");
    private static final Pattern QUOTE = Pattern.compile(">\\s?(.*)");
    private static final Pattern CODE = Pattern.compile("`([^`]+)`");
    private static final Pattern IMAGE = Pattern.compile("!\\[([^\\]]*)\\]\\([^)]*\\)");
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(\\s*([^)\\s]+)[^)]*\\)");
    private static final Pattern TOKEN = Pattern.compile("\u0000(\\d+)\u0000");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnMarkdownRenderingListener onMarkdownRenderingListener;

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setVerticalScrollBarEnabled(true);
    }

    public void setOnMarkdownRenderingListener(OnMarkdownRenderingListener listener) {
        this.onMarkdownRenderingListener = listener;
    }

    /**
     * Shows the markdown. Rendering runs after the current UI message, so a listener set right
     * after this call still hears of it; null text is a rendering error.
     */
    public void loadFromText(final String markdown) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                render(markdown);
            }
        });
    }

    /** Downloads the markdown at the URL and shows it; a failed download is a rendering error. */
    public void loadFromURL(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String markdown;
                try {
                    markdown = download(url);
                } catch (IOException | RuntimeException e) {
                    markdown = null;
                }
                loadFromText(markdown);
            }
        }, "MarkdownView-download").start();
    }

    private void render(String markdown) {
        if (markdown == null) {
            if (onMarkdownRenderingListener != null) {
                onMarkdownRenderingListener.onMarkdownRenderError();
            }
            return;
        }
        setText(Html.fromHtml(toHtml(markdown), Html.FROM_HTML_MODE_LEGACY));
        if (onMarkdownRenderingListener != null) {
            onMarkdownRenderingListener.onMarkdownFinishedRendering();
        }
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Block-level markdown to the HTML that android.text.Html understands. */
    static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        boolean inFence = false;
        for (String line : markdown.replace("\r\n", "\n").split("\n", -1)) {
            String text = line.trim();
            Matcher m;
            if (text.startsWith("```")) {
                inFence = !inFence;
            } else if (inFence) {
                html.append("<tt>").append(escape(line)).append("</tt><br>");
            } else if (text.isEmpty()) {
                html.append("<br>");
            } else if ((m = HEADING.matcher(text)).matches()) {
                int level = m.group(1).length();
                html.append("<h").append(level).append('>').append(inline(m.group(2))).append("</h").append(level).append('>');
            } else if (RULE.matcher(text).matches()) {
                html.append("<br>");
            } else if ((m = BULLET.matcher(text)).matches()) {
                html.append("&#8226; ").append(inline(m.group(1))).append("<br>");
            } else if ((m = NUMBERED.matcher(text)).matches()) {
                html.append(m.group(1)).append(". ").append(inline(m.group(2))).append("<br>");
            } else if ((m = QUOTE.matcher(text)).matches()) {
                html.append("<blockquote>").append(inline(m.group(1))).append("</blockquote>");
            } else {
                html.append(inline(text)).append("<br>");
            }
        }
        return html.toString();
    }

    /** Inline markdown: code spans and links are set aside first so emphasis never touches them. */
    private static String inline(String text) {
        List<String> kept = new ArrayList<>();
        String html = escape(text);
        html = keep(CODE, html, kept, "<tt>$1</tt>");
        html = IMAGE.matcher(html).replaceAll("$1");
        Matcher link = LINK.matcher(html);
        StringBuffer linked = new StringBuffer();
        while (link.find()) {
            kept.add("<a href=\"" + link.group(2) + "\">" + emphasis(link.group(1)) + "</a>");
            link.appendReplacement(linked, "\u0000" + (kept.size() - 1) + "\u0000");
        }
        link.appendTail(linked);
        html = emphasis(linked.toString());
        Matcher token = TOKEN.matcher(html);
        StringBuffer restored = new StringBuffer();
        while (token.find()) {
            token.appendReplacement(restored, Matcher.quoteReplacement(kept.get(Integer.parseInt(token.group(1)))));
        }
        token.appendTail(restored);
        return restored.toString();
    }

    private static String keep(Pattern pattern, String html, List<String> kept, String replacement) {
        Matcher m = pattern.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            kept.add(pattern.matcher(m.group()).replaceFirst(replacement));
            m.appendReplacement(out, "\u0000" + (kept.size() - 1) + "\u0000");
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String emphasis(String html) {
        return html.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("(?<!\\w)__(.+?)__(?!\\w)", "<b>$1</b>")
                .replaceAll("\\*(.+?)\\*", "<i>$1</i>")
                .replaceAll("(?<!\\w)_(.+?)_(?!\\w)", "<i>$1</i>")
                .replaceAll("~~(.+?)~~", "<del>$1</del>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
