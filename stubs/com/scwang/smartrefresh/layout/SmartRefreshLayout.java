// Replacement for the SmartRefreshLayout library, which no registry serves: a layout wrapping one
// content view. Pulling the content down from its top (or autoRefresh()) refreshes; when a load-more
// listener is set, pulling up at the end or scrolling a RecyclerView to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final TextView header;
    private final int touchSlop;
    private final int triggerDistance;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean loadMoreWhenContentNotFull = true;

    private float downY;
    private int drag = DRAG_NONE;
    private final Runnable endRefresh = this::endRefresh;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setMinHeight(triggerDistance);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                content = getChildAt(i);
                break;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---- API the app calls ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on; without one it stays off. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Shows the refreshing state and then calls the refresh listener. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        removeCallbacks(endRefresh);
        showRefreshing();
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayedMillis) {
        removeCallbacks(endRefresh);
        if (delayedMillis <= 0) {
            endRefresh();
        } else {
            // The refresh state ends at once here: the header hides and the offset snaps to 0. The
            // library instead animates the header back out.
            postDelayed(endRefresh, delayedMillis);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        // Only the loading flag is cleared, since this stub draws no footer. The library also
        // shows a load-more footer and animates it away when loading finishes.
        loading = false;
        return this;
    }

    /** Ends this load and allows no more until resetNoMoreData(). */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        // Only the flag is set, and it blocks further loads. The library also turns its footer
        // into a "no more data" state, which this stub cannot do because it has no footer.
        noMoreData = true;
        return this;
    }

    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    // ---- state ----

    private void showRefreshing() {
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        setOffset(header.getHeight() > 0 ? header.getHeight() : triggerDistance);
    }

    private void endRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        setOffset(0);
    }

    private boolean canLoadMore() {
        if (loadMoreListener == null || noMoreData || loading || refreshing || content == null) {
            return false;
        }
        boolean full = content.canScrollVertically(1) || content.canScrollVertically(-1);
        return full || loadMoreWhenContentNotFull;
    }

    private void startLoadMore() {
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void setOffset(float offset) {
        header.setTranslationY(offset);
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    // ---- pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !loading && !content.canScrollVertically(-1)) {
                    drag = DRAG_DOWN;
                } else if (dy < -touchSlop && !content.canScrollVertically(1) && canLoadMore()) {
                    drag = DRAG_UP;
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (drag == DRAG_DOWN) {
                    float offset = Math.max(0, dy);
                    header.setVisibility(VISIBLE);
                    header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新");
                    setOffset(offset);
                } else if (drag == DRAG_UP) {
                    // A pull-up only shifts the content upward, with nothing drawn in the gap. The
                    // library shows its footer there.
                    setOffset(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = (ev.getY() - downY) / 2;
                int was = drag;
                drag = DRAG_NONE;
                if (was == DRAG_DOWN && pulled >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    showRefreshing();
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (was == DRAG_UP && -pulled >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setOffset(0);
                    startLoadMore();
                } else if (!refreshing) {
                    endRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        int headerHeight = header.getMeasuredHeight();
        header.layout(0, getPaddingTop() - headerHeight, r - l, getPaddingTop());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
