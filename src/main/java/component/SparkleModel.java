/*
 * Holds four resource ids that are fixed at construction and read through getters; the list row
 * tests pass them to a ToggleImageView's image and description.
 */
package component;

/**
 * The drawables and content descriptions (resource ids) of a sparkle toggle, normal and toggled.
 */
public class SparkleModel {
    /**
     * The tests pass drawable ids in the first two fields and string ids in the last two.
     */
    private final int drawableNormal;
    private final int drawableToggled;
    private final int toggleOn;
    private final int toggleOff;

    public SparkleModel(int drawableNormal, int drawableToggled, int toggleOn, int toggleOff) {
        this.drawableNormal = drawableNormal;
        this.drawableToggled = drawableToggled;
        this.toggleOn = toggleOn;
        this.toggleOff = toggleOff;
    }

    public int getDrawableNormal() {
        return drawableNormal;
    }

    public int getDrawableToggled() {
        return drawableToggled;
    }

    public int getToggleOn() {
        return toggleOn;
    }

    public int getToggleOff() {
        return toggleOff;
    }
}
