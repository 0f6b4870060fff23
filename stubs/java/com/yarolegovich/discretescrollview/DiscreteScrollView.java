// Stand-in for yarolegovich's DiscreteScrollView: a RecyclerView that snaps one centred item at a time.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        // attrs only reach RecyclerView here, so the view starts horizontal until setOrientation
        // is called; the library's DiscreteScrollView also reads its dsv_orientation attribute.
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        // 首尾留白，使第一项和最后一项也能居中
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, State state) {
                int p = parent.getChildAdapterPosition(view);
                boolean h = layoutManager.getOrientation() == HORIZONTAL;
                int size = h ? layoutManager.getWidth() : layoutManager.getHeight();
                if (size == 0 || (p != 0 && p != state.getItemCount() - 1)) return;
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                view.measure(getChildMeasureSpec(spec, 0, h ? lp.width : LayoutParams.WRAP_CONTENT),
                        getChildMeasureSpec(spec, 0, h ? LayoutParams.WRAP_CONTENT : lp.height));
                int gap = Math.max(0, (size - (h ? view.getMeasuredWidth() : view.getMeasuredHeight())) / 2);
                if (h) out.set(p == 0 ? gap : 0, 0, p == state.getItemCount() - 1 ? gap : 0, 0);
                else out.set(0, p == 0 ? gap : 0, 0, p == state.getItemCount() - 1 ? gap : 0);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrent();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrent();
    }

    // 尺寸变化后重算首尾留白
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                invalidateItemDecorations();
            }
        });
    }

    private float centre() {
        return layoutManager.getOrientation() == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
    }

    private float childCentre(View c) {
        return layoutManager.getOrientation() == HORIZONTAL ? (c.getLeft() + c.getRight()) / 2f : (c.getTop() + c.getBottom()) / 2f;
    }

    private void transformItems() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            float size = layoutManager.getOrientation() == HORIZONTAL ? c.getWidth() : c.getHeight();
            if (size > 0) transformer.transformItem(c, (childCentre(c) - centre()) / size);
        }
    }

    // 离中心最近的一项为当前项，变化时通知
    @SuppressWarnings("unchecked")
    private void updateCurrent() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (best == null || Math.abs(childCentre(c) - centre()) < Math.abs(childCentre(best) - centre())) best = c;
        }
        int p = best == null ? NO_POSITION : getChildAdapterPosition(best);
        if (p == NO_POSITION || p == currentItem) return;
        currentItem = p;
        ViewHolder holder = getChildViewHolder(best);
        for (OnItemChangedListener l : new ArrayList<>(listeners)) l.onCurrentItemChanged(holder, p);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
