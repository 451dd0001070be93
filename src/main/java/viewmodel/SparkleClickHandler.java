/*
 * A single callback with no arguments for a click on a sparkle toggle.
 */
package viewmodel;

public interface SparkleClickHandler {
    void onSparkleClick();
}
