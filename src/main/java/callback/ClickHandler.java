package callback;

import android.view.View;

/**
 * A click listener that reports its click to a callback together with the id it was made with,
 * so that one callback can serve several views.
 */
public class ClickHandler implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(sourceId, view);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }
}
