package viewmodel;

/**
 * Named by a binding base; no binding reads it yet.
 */
public class ButtonsViewModel {
}
