/*
 * A single callback with no arguments for a click on a list item.
 */
package viewmodel;

public interface ItemClickHandler {
    void onItemClick();
}
