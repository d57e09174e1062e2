// Stand-in for the markdown options of MarkdownView's renderer: the app's MarkdownViewStyle only creates and holds one.
package markdown;

public class MarkdownOptions {
}
