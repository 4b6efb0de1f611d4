// Small stand-in for BGABanner (cn.bingoogolapple.bgabanner, not served by any registry), written
// from the app's calls: shows one item view per model (the current one), swiping sideways shows the
// next/previous item, clicking an item calls the Delegate, the current tip shows in a TextView.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's banner, which pages through a ViewPager with a sliding animation and by
 * default turns pages by itself on a timer, this one only shows one item view at a time, changes
 * it only when a sideways drag ends, and draws no page indicator.
 */
public class BGABanner extends FrameLayout {

    /** Fills an item view with its model when the item is shown. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /** Told when an item view is clicked. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    private final FrameLayout mPages;
    private final TextView mTipTv;
    private final int mTouchSlop;
    private List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private int mCurrentItem;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private float mDownX;
    private boolean mDragging;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPages = new FrameLayout(context);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipTv = new TextView(context);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setBackgroundColor(0x88000000);
        mTipTv.setSingleLine(true);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTipTv.setPadding(pad * 2, pad, pad * 2, pad);
        mTipTv.setVisibility(GONE);
        addView(mTipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        showItem(mCurrentItem);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** One ImageView item per model; [tips] (may be null) holds the text shown under each item. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
        setData(views, models, tips);
    }

    public void setData(List<View> views, List<? extends Object> models, List<String> tips) {
        mPages.removeAllViews();
        mViews = views;
        mModels = models;
        mTips = tips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, v, modelAt(position), position);
                    }
                }
            });
            mPages.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showItem(0);
    }

    public int getItemCount() {
        return mViews.size();
    }

    private Object modelAt(int position) {
        return position < mModels.size() ? mModels.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    private void showItem(int position) {
        int count = mViews.size();
        if (count == 0) {
            mCurrentItem = 0;
            mTipTv.setVisibility(GONE);
            return;
        }
        mCurrentItem = ((position % count) + count) % count;
        for (int i = 0; i < count; i++) {
            mViews.get(i).setVisibility(i == mCurrentItem ? VISIBLE : GONE);
        }
        if (mAdapter != null) {
            mAdapter.fillBannerItem(this, mViews.get(mCurrentItem), modelAt(mCurrentItem), mCurrentItem);
        }
        if (mTips != null && mCurrentItem < mTips.size()) {
            mTipTv.setText(mTips.get(mCurrentItem));
            mTipTv.setVisibility(VISIBLE);
        } else {
            mTipTv.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mViews.size() > 1 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return mViews.size() > 1;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mViews.size() > 1 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Any drag past the touch slop changes the item when the finger lifts,
                    // whatever its speed or length, where the library's ViewPager snaps back after
                    // a short slow drag.
                    showItem(ev.getX() < mDownX ? mCurrentItem + 1 : mCurrentItem - 1);
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }
}
