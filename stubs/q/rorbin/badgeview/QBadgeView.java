// Stand-in for BadgeView's QBadgeView: a round label at the top right corner of the target view,
// hidden while its text is empty or "0".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        setGravity(Gravity.CENTER);
        int padding = dp(3);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    public Badge bindTarget(View targetView) {
        ViewGroup parent = (ViewGroup) targetView.getParent();
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        parent.removeView(targetView);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(targetView, new FrameLayout.LayoutParams(params.width, params.height, Gravity.CENTER));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(container, index, params);
        return this;
    }

    /**
     * A negative number shows its digits here, and numbers above 99 show in full; BadgeView draws
     * a plain dot for a negative number and shows 99+ above 99.
     */
    @Override
    public Badge setBadgeNumber(int badgeNum) {
        return setBadgeText(String.valueOf(badgeNum));
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        setText(badgeText);
        setVisibility(badgeText == null || badgeText.isEmpty() || badgeText.equals("0") ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        background.setStroke(isDpValue ? dp(width) : Math.round(width), color);
        return this;
    }

    /**
     * Works only after bindTarget, because it edits the FrameLayout margins that bindTarget sets;
     * BadgeView keeps the offset for drawing instead.
     */
    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        int px = isDpValue ? dp(offset) : Math.round(offset);
        ((FrameLayout.LayoutParams) getLayoutParams()).setMargins(0, px, px, 0);
        return this;
    }
}
