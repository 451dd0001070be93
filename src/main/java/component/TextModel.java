package component;

/**
 * A plain text to show.
 */
public class TextModel {
    private final String text;

    public TextModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
