package reward;

import android.view.View;

/**
 * One award as a row shows it. What a click does is decided by whoever makes the award.
 */
public class AwardModel {
    private final String title;
    private final String name;
    private final String detail;
    private final String imageUrl;
    private final View.OnClickListener action;

    public AwardModel(String title, String name, String detail, String imageUrl, View.OnClickListener action) {
        this.title = title;
        this.name = name;
        this.detail = detail;
        this.imageUrl = imageUrl;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void handleClick(View view) {
        action.onClick(view);
    }
}
