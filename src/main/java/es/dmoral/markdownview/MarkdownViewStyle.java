/*
 * Holds the settings for rendering markdown: a stylesheet path, a code-highlight stylesheet path,
 * a MarkdownOptions object and an int of flags. Each is set only through a constructor and read
 * through getters, with no setters.
 */
package es.dmoral.markdownview;

import markdown.MarkdownOptions;

public class MarkdownViewStyle {

    private String cssPath;
    private String highlightCssPath;
    private MarkdownOptions options;
    private int flags;

    public MarkdownViewStyle(String cssPath, String codeCssPath, MarkdownOptions options, int flags) {
        this.cssPath = cssPath;
        this.highlightCssPath = codeCssPath;
        this.options = options;
        this.flags = flags;
    }

    public MarkdownViewStyle(String cssPath, String codeCssPath) {
        // Supplies a new default MarkdownOptions and flags of zero.
        this(cssPath,codeCssPath,new MarkdownOptions(),0);
    }

    public static MarkdownViewStyle createDefault(){
        return new MarkdownViewStyle("css/bootstrap.css","css/highlight/github.css");
    }

    public String getHighlightCssPath() {
        return highlightCssPath;
    }

    public String getCssPath() {
        return cssPath;
    }

    public int getFlags() {
        return flags;
    }

    public MarkdownOptions getOptions() {
        return options;
    }
}
