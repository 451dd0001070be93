package content;

/**
 * Named by a binding base; no binding reads it yet.
 */
public class StyleModel {
}
