/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout, both inflated from one layout, and turns a
 * pull-to-refresh or a scroll to the last item into onRefresh or onLoadMore calls on an
 * OnLoadDataListener. Each scroll event runs calculateRecyclerScrollData, which caches item
 * heights by position, rebuilds an absolute vertical offset, reports it with the touch state to an
 * OnScrollCallBack, and triggers load-more at the bottom. Any adapter change notification clears
 * the loading-more flag and stops the spinner, so the next page can be requested only after data
 * arrives. Header, footer and no-more views reach the list only through a DyRecyclerViewAdapter,
 * and the nested RecyclerBuilder applies its settings in an order that keeps these dependencies
 * working.
 */
package com.zz.microanswer.recyclerview;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.animator.FadeInUpAnimator;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.recyclerview.rvInterface.OnScrollCallBack;

public class DyRecyclerView extends FrameLayout {
  private RelativeLayout mRrefrashLayout;
  private RecyclerView mRecyclerView;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  /**
   * The one scroll listener currently registered; it is kept so setOnScrollCallBack can remove it
   * before adding its replacement.
   */
  private RecyclerView.OnScrollListener mScrollListener;
  /**
   * Set only by the DyRecyclerViewAdapter overload of setAdapter and never reset to null; with
   * only a plain adapter it stays null, and the header, load-more and no-more features then do
   * nothing.
   */
  private DyRecyclerViewAdapter mAdapter;
  private OnLoadDataListener mLoadListener;
  private OnScrollCallBack mScrollCallBack;


  /**
   * Every constructor ends in init, so the child views exist before any setter can run.
   */
  public DyRecyclerView(Context context) {
    super(context);
    init(context);
  }

  public DyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Gates the onLoadMore trigger in calculateRecyclerScrollData; enableLoadMore sets it true only
   * while a DyRecyclerViewAdapter is attached.
   */
  private boolean isCanLoadMore = false;
  private boolean canShowLoadMoreView = false;
  /**
   * Read by enableLoadMore(false) to decide whether a no-more view replaces the footer; it
   * defaults to true here, but buid always overwrites it with the builder's value, which is false
   * unless showNoMoreView(true) was called.
   */
  private boolean canShowNoMoreView = true;
  /**
   * True from an onLoadMore call until the next adapter notification, so staying at the bottom
   * requests only one page.
   */
  private boolean isLoadingMore = false;
  private boolean canRefresh = true;

  private View mLoadMoreView;
  private View mNoMoreView;

  /**
   * Only the builder writes this; when it is true, onLayout starts one refresh.
   */
  private boolean isAutoRefresh = false;
  private boolean isFristRefresh = true; // 标记是否是第一次刷新，在使用自动刷新的时候才有用处

  /**
   * 存放每个项的高度
   */
  private SparseIntArray mChildrenHeights = new SparseIntArray();
  /**
   * These fields carry state between scroll callbacks: mPrevScrolledChildrenHeight is the summed
   * height of all items above the first visible one, and mPrevFirstVisibleChildHeight is that
   * item's height, which is added once the item scrolls off.
   */
  private int mPrevFirstVisiblePosition;  // 前一次的第一个可见item的坐标
  private int mPrevFirstVisibleChildHeight = -1;  // 前一次的第一个可见item的高度
  private int mPrevScrolledChildrenHeight; // 在第一个View之前的已经滚动过去的View的高度
  private int mPrevScrollY;  // 前一次的Y
  /**
   * Stays -1 until the first scroll calculation.
   */
  private int mScrollY = -1;
  /**
   * True from a touch down until one scroll offset has been reported, so the callback can tell the
   * first movement of a gesture.
   */
  private boolean mFirstScroll;
  private boolean dragging = false;


  private void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this view as root attaches the layout's views to this FrameLayout, so the
    // lookups below search that tree.
    View view = inflater.inflate(R.layout.layout_dy_recyclerview, this);

    mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.cu_swipe_refresh_layout);
    initRefreshLayout();
    mRecyclerView = (RecyclerView) view.findViewById(R.id.cu_recyclerview);
    // Vertical linear list by default; setLayoutManager or the builder can replace it.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    FadeInUpAnimator animator = new FadeInUpAnimator();
    animator.setAddDuration(250);
    animator.setRemoveDuration(250);
    mRecyclerView.setItemAnimator(animator);

    // Inflated with no parent, so the layout root's own params are not applied; the explicit
    // MATCH_PARENT by WRAP_CONTENT params give the footer full width.
    mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.item_default_load_more_view, null);
    mLoadMoreView.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));

    // Installed here so load-more detection runs even if no OnScrollCallBack is ever set.
    setDefaultScrollListener();
  }


  private void initRefreshLayout() {
    if (mSwipeRefreshLayout != null) {
      // A user pull only forwards to the listener; the spinner stays until stopRefresh or an
      // adapter notification turns it off.
      mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          if (mLoadListener != null) {
            mLoadListener.onRefresh();
          }
        }
      });

      setRefreshColors(R.color.swipe_refresh_colors_1, R.color.swipe_refresh_colors_2,
        R.color.swipe_refresh_colors_3, R.color.swipe_refresh_colors_4);
    }
  }


  /**
   * Takes color resource ids, not color values.
   */
  public void setRefreshColors(int... colorId) {
    if (mSwipeRefreshLayout != null)
      mSwipeRefreshLayout.setColorSchemeResources(colorId);
  }


  /**
   * canRefresh is also checked by onLayout before the one-time auto refresh.
   */
  public void setRefreshable(boolean refresh) {
    this.canRefresh = refresh;
    if (mSwipeRefreshLayout != null)
      mSwipeRefreshLayout.setEnabled(refresh);
  }


  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    mRecyclerView.setLayoutManager(layoutManager);
  }


  /**
   * Java picks the overload by the argument's declared type, so a DyRecyclerViewAdapter held in a
   * RecyclerView.Adapter variable lands here and is not stored in mAdapter.
   */
  public void setAdapter(RecyclerView.Adapter adapter) {
    // mAdapter is left untouched, so it may still point to an earlier DyRecyclerViewAdapter.
    mRecyclerView.setAdapter(adapter);
    this.registerAdapter(adapter);
  }


  public void setAdapter(DyRecyclerViewAdapter adapter) {
    this.mAdapter = adapter;
    mRecyclerView.setAdapter(mAdapter);
    this.registerAdapter(mAdapter);
  }


  /**
   * 设置是否加载更多，默认不启用加载更多，若启用加载更多则会同时抛弃不可见之前显示不完整的无更多视图
   *
   * @param enable true 启用加载更多，false 是抛弃加载更多，同时显示无更多内容视图
   */
  public void enableLoadMore(boolean enable) {
    this.canShowLoadMoreView = enable;

    // Without a DyRecyclerViewAdapter nothing but the flag above changes, so call this after
    // setAdapter; the footer used is whatever mLoadMoreView holds at call time, including one from
    // setFooterView.
    if (mAdapter != null) {
      if (enable) {  // 启用加载更多
        isCanLoadMore = true;
        mAdapter.setCustomFooterView(mLoadMoreView);
      } else {  // 是抛弃加载更多，同时显示无更多内容视图
        // Both branches remove the load-more footer and stop onLoadMore; they differ only in
        // whether the no-more view is shown.
        isCanLoadMore = false;
        if (canShowNoMoreView) {  // 显示无更多内容视图
          // The no-more view is inflated once and reused on later calls.
          if (mNoMoreView == null) {  // 首次创建
            mNoMoreView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_more_view, null);

            mNoMoreView.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
          }
          mAdapter.setCustomFooterView(null);
          mAdapter.setNoMoreView(mNoMoreView);
        } else {
          mAdapter.setNoMoreView(null);
          mAdapter.setCustomFooterView(null);
        }
      }
    }
  }


  /**
   * 监听发生变化时更新刷新状态
   *
   * @param adapter final RecyclerView.Adapter adapter
   */
  private void registerAdapter(RecyclerView.Adapter adapter) {
    // Each setAdapter call registers a new observer; every kind of notification, including moves
    // and payload changes, ends the pending load-more and any refresh.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        super.onChanged();
        updateSomeState();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateSomeState();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        updateSomeState();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);

        if (mAdapter != null) {
        }

        updateSomeState();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateSomeState();
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        updateSomeState();
      }
    });
  }


  /***
   * 一次数据记载更新后应该更改一些状态
   */
  private void updateSomeState() {
    // Clearing isLoadingMore lets the next bottom reach call onLoadMore again; if a load adds
    // nothing and sends no notification, the flag stays set and no further load-more fires.
    isLoadingMore = false;
    stopRefresh();
  }


  /**
   * 开始刷新，用代码更改刷新状态
   */
  public void startRefresh() {
    // Only shows the spinner; unlike the auto refresh in onLayout, it does not call onRefresh.
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }


  /**
   * 结束刷新，用代码更改刷新状态
   */
  public void stopRefresh() {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }


  public void setOnLoadDataListener(OnLoadDataListener listener) {
    this.mLoadListener = listener;
  }


  public void setOnScrollCallBack(OnScrollCallBack scrollCallBack) {
    this.mScrollCallBack = scrollCallBack;
    // Removing the stored listener before adding the new one keeps exactly one scroll listener
    // registered, so each scroll is computed once.
    mRecyclerView.removeOnScrollListener(mScrollListener);
    this.mScrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        calculateRecyclerScrollData(recyclerView);
      }
    };
    mRecyclerView.addOnScrollListener(mScrollListener);
  }

  private void setDefaultScrollListener() {
    mScrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        calculateRecyclerScrollData(recyclerView);
      }
    };

    mRecyclerView.addOnScrollListener(mScrollListener);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Checked on every layout pass; clearing isFristRefresh limits the auto refresh to once per
    // view, and it is skipped while a refresh is running or canRefresh is false.
    if (isAutoRefresh && mSwipeRefreshLayout != null && canRefresh && !mSwipeRefreshLayout.isRefreshing() && isFristRefresh) {
      isFristRefresh = false;
      mSwipeRefreshLayout.setRefreshing(true);
      if (mLoadListener != null) {
        mLoadListener.onRefresh();
      }
    }
  }


  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Interception sees touches bound for child views, while onTouchEvent only gets those no child
    // consumed, so both report gesture start and end; neither changes dispatch, as both return the
    // superclass result.
    if (mScrollCallBack != null) {
      switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          dragging = true;
          mFirstScroll = true;
          mScrollCallBack.onMotionDown();
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          dragging = false;
          mScrollCallBack.onMotionUpOrCancel();
          break;
      }
    }

    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mScrollCallBack != null) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          dragging = true;
          mFirstScroll = true;
          mScrollCallBack.onMotionDown();
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          dragging = false;
          mScrollCallBack.onMotionUpOrCancel();
          break;
      }
    }

    return super.onTouchEvent(event);
  }


  /**
   * 计算当前  RecyclerView滑动的距离
   *
   * @param recyclerView recyclerView
   */
  private void calculateRecyclerScrollData(RecyclerView recyclerView) {
    if (getChildCount() > 0) {
      int firstVisibleItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
      int lastVisibleItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
      // Walks the visible children with j as the child index and i as the adapter position, which
      // relies on children being ordered by position; a height is stored when the position is new
      // or its measured height changed.
      for (int i = firstVisibleItemPosition, j = 0; i <= lastVisibleItemPosition; i++, j++) {
        try {
          View childItem = recyclerView.getChildAt(j);
          //计算每一项的高度
          int height = 0;
          if ((mChildrenHeights.indexOfKey(i) < 0
            || (childItem != null && childItem.getHeight() != mChildrenHeights.get(i)))
            && childItem != null) {
            height = childItem.getHeight();
            mChildrenHeights.put(i, height);
          }
        } catch (NullPointerException e) {
          e.printStackTrace();
          break;
        }
      }

      View firstVisibleItemView = recyclerView.getChildAt(0);
      if (firstVisibleItemView != null) {
        // First visible position moved down the list. Example: previous first 2, now 5: the sum
        // grows by item 2's height plus the cached heights of 4 and 3, so it covers items 0
        // through 4; an uncached position counts as the current first child's height.
        if (mPrevFirstVisiblePosition < firstVisibleItemPosition) {
          // item 底部已经滑动到顶部，需要累加item的所有高度
          int skippedChildrenHeight = 0;
          // A step of exactly one skips no items, so only the previous first child's height is
          // added.
          if (firstVisibleItemPosition - mPrevFirstVisiblePosition != 1) {
            for (int i = firstVisibleItemPosition - 1; i > mPrevFirstVisiblePosition; i--) {
              if (mChildrenHeights.indexOfKey(i) >= 0) {
                skippedChildrenHeight += mChildrenHeights.get(i);
              } else {
                // Approximate each item's height to the first visible child.
                skippedChildrenHeight += firstVisibleItemView.getHeight();
              }
            }
          }
          mPrevScrolledChildrenHeight += mPrevFirstVisibleChildHeight + skippedChildrenHeight;
          mPrevFirstVisibleChildHeight = firstVisibleItemView.getHeight();
        } else if (firstVisibleItemPosition < mPrevFirstVisiblePosition) {
          int skippedChildrenHeight = 0;
          if (mPrevFirstVisiblePosition - firstVisibleItemPosition != 1) {
            for (int i = mPrevFirstVisiblePosition - 1; i > firstVisibleItemPosition; i--) {
              if (mChildrenHeights.indexOfKey(i) >= 0) {
                skippedChildrenHeight += mChildrenHeights.get(i);
              } else {
                // Approximate each item's height to the first visible child.
                // It may be incorrect, but without this, scrollY will be broken
                // when scrolling from the bottom.
                skippedChildrenHeight += firstVisibleItemView.getHeight();
              }
            }
          }
          mPrevScrolledChildrenHeight -= firstVisibleItemView.getHeight() + skippedChildrenHeight;
          mPrevFirstVisibleChildHeight = firstVisibleItemView.getHeight();
        } else if (firstVisibleItemPosition == 0) {
          mPrevFirstVisibleChildHeight = firstVisibleItemView.getHeight();
          mPrevScrolledChildrenHeight = 0;
        }
        // The initial -1 does not survive past the first calculation; from here on the stored
        // height is at least 0.
        if (mPrevFirstVisibleChildHeight < 0) {
          mPrevFirstVisibleChildHeight = 0;
        }
        // getTop is zero or negative for a partly hidden first child, so subtracting it adds the
        // hidden part. Example: a sum of 300 and a top of -40 give mScrollY 340.
        mScrollY = mPrevScrolledChildrenHeight - firstVisibleItemView.getTop();
        mPrevFirstVisiblePosition = firstVisibleItemPosition;

        if (mScrollCallBack != null) {
          mScrollCallBack.onScroll(mScrollY, mFirstScroll, dragging);
        }

        // 滑动到底了
        if (isCanLoadMore && isScrollToBottom() && mLoadListener != null && !isLoadingMore
          && mLoadMoreView != null) {
          isLoadingMore = true;
          mLoadListener.onLoadMore();
        }

        // Together with the next check, this clears mFirstScroll after the first reported scroll
        // of a gesture, whichever direction it went.
        if (mPrevScrollY < mScrollY && mFirstScroll) {
          mFirstScroll = false;
        }

        if (mFirstScroll) {
          mFirstScroll = false;
        }

        // Kept so the next pass can compare against this offset.
        mPrevScrollY = mScrollY;
      }
    }
  }


  /**
   * 是否滑动
   *
   * @return 是否滑动到底部了
   */
  private boolean isScrollToBottom() {
    if (mRecyclerView == null)
      return false;

    int currentChildPos = -1;  // 当前滑动的视图的索引， 没有则是-1

    // The last completely visible position is compared with the adapter's last index, so a partly
    // visible last item does not count as the bottom.
    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      currentChildPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
    } else if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
      currentChildPos = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
    } else if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
      // Staggered grids report one position per span; the largest one stands for the bottom.
      int[] postion = new int[((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount()];
      ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPositions(postion);
      currentChildPos = findMaxPosition(postion);
    }

    // With zero items the last index is -1, which matches the -1 returned when nothing is visible
    // or the layout manager is unmatched, so an empty list counts as at the bottom.
    if ((currentChildPos == mAdapter.getItemCount() - 1)) {  // 滑动到底了
      return true;
    }

    return false;
  }


  /**
   * 找最大值
   *
   * @param lastPositions
   */
  private int findMaxPosition(int[] lastPositions) {
    // Starts from 0, so input with only negative values gives 0. Example: [4, 7, -1] gives 7, and
    // [-1, -1] gives 0.
    int max = 0;
    for (int value : lastPositions) {
      if (value > max) {
        max = value;
      }
    }
    return max;
  }

  public void setHeaderView(View header) {
    // Params are set even without an adapter, but without a DyRecyclerViewAdapter the header is
    // neither passed on nor stored for later.
    header.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    if (mAdapter != null) {
      mAdapter.setCustomHeaderView(header);
    }
  }


  public void setFooterView(View footerView) {
    footerView.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));

    // Only replaces the view used by the next enableLoadMore(true); a footer already set on the
    // adapter stays.
    mLoadMoreView = footerView;
  }


  /**
   * Takes effect at the next enableLoadMore(false).
   */
  public void canShowNoMoreView(boolean canShowNoMoreView) {
    this.canShowNoMoreView = canShowNoMoreView;
  }


  /**
   * @return 获取recyclerview
   */
  public RecyclerView getRecyclerView() {
    return this.mRecyclerView;
  }

  /******************** Builder *********************************/

  public RecyclerBuilder Builder() {
    // Each call returns a new builder bound to this view; nothing is applied until buid.
    return new RecyclerBuilder(this);
  }


  /**
   * Collects settings and applies them in buid; its defaults differ from the view's own, leaving
   * pulling disabled and the no-more view hidden unless set.
   */
  public class RecyclerBuilder {
    private RecyclerView.Adapter adapter;
    private View headerView;
    private OnLoadDataListener mLoadListener;
    private OnScrollCallBack mScrollCallBack;
    /**
     * Target view set by the constructor; buid throws if it is null.
     */
    private DyRecyclerView mRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private DyRecyclerViewAdapter mAdapter;
    private View mLoadMoreView;
    private boolean isAutoRefresh = false;
    private boolean canRefresh = false;
    private boolean canShowNoMoreView = false;

    public RecyclerBuilder(DyRecyclerView dyRecyclerView) {
      this.mRecyclerView = dyRecyclerView;
    }


    /**
     * Order matters: the layout manager goes in before the adapter, and the adapter before the
     * header so setHeaderView finds mAdapter.
     */
    public void buid() {
      if (mRecyclerView == null)
        throw new NullPointerException("RecyclerView is null");

      if (layoutManager != null) mRecyclerView.setLayoutManager(layoutManager);
      mRecyclerView.isAutoRefresh = this.isAutoRefresh;
      mRecyclerView.canShowNoMoreView(this.canShowNoMoreView);
      // A DyRecyclerViewAdapter wins over a plain adapter when both were given.
      if (mAdapter != null) mRecyclerView.setAdapter(mAdapter);
      if (mAdapter == null && adapter != null) mRecyclerView.setAdapter(adapter);
      if (headerView != null) mRecyclerView.setHeaderView(headerView);
      // setFooterView only swaps mLoadMoreView, so enableLoadMore(true) after buid is still needed
      // to show it.
      if (mLoadMoreView != null) mRecyclerView.setFooterView(mLoadMoreView);
      if (mScrollCallBack != null) mRecyclerView.setOnScrollCallBack(mScrollCallBack);
      if (mLoadListener != null) mRecyclerView.setOnLoadDataListener(mLoadListener);

      // Sets the enabled state directly and leaves the view's canRefresh flag, which gates the
      // auto refresh in onLayout, as it was; the builder's default of false disables pulling
      // unless refreshable(true) was called.
      if (mRecyclerView.mSwipeRefreshLayout != null) {
        mRecyclerView.mSwipeRefreshLayout.setEnabled(this.canRefresh);
      }
    }


    public RecyclerBuilder layoutManager(RecyclerView.LayoutManager manager) {
      this.layoutManager = manager;
      return this;
    }

    public RecyclerBuilder adapter(RecyclerView.Adapter adapter) {
      this.adapter = adapter;
      return this;
    }

    public RecyclerBuilder adapter(DyRecyclerViewAdapter adapter) {
      this.mAdapter = adapter;
      return this;
    }

    public RecyclerBuilder showNoMoreView(boolean canShow) {
      this.canShowNoMoreView = canShow;
      return this;
    }

    public RecyclerBuilder headerView(View headerView) {
      this.headerView = headerView;
      return this;
    }

    public RecyclerBuilder loadMoreView(View moreView) {
      this.mLoadMoreView = moreView;
      return this;
    }

    public RecyclerBuilder autoRefresh(boolean autoRefresh) {
      this.isAutoRefresh = autoRefresh;
      return this;
    }

    public RecyclerBuilder loadDataListener(OnLoadDataListener listener) {
      this.mLoadListener = listener;
      return this;
    }

    public RecyclerBuilder scrollListener(OnScrollCallBack callBack) {
      this.mScrollCallBack = callBack;
      return this;
    }

    public RecyclerBuilder refreshable(boolean refresh) {
      this.canRefresh = refresh;
      return this;
    }
  }

}
