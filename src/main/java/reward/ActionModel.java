package reward;

/**
 * Named by a binding base; no binding reads it yet.
 */
public class ActionModel {
}
