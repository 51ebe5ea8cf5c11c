/*
 * Places views supplied by an XAdapter on a grid of equal cells, where each view spans a block of
 * cells, and handles focus and clicks for them. setAdapter or reload runs init, which asks the
 * adapter for each view and its span. getUnusedPosion finds the first free block in the boolean
 * occupancy map and marks it taken, and addItemView turns that cell position into pixel margins.
 * Focus changes go to an attached MetroCursorView_goods when one is set; otherwise the focused
 * view is scaled up with an animation. In both cases lastFocusedView records the last focused item
 * so that focus coming back into the layout returns to it.
 */
package cn.com.meldario.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.braneza.baijiaxing.R;
import com.tv.ui.metro.model.Image;
import com.tv.ui.metro.view.MetroCursorView_goods;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VerticalLayout extends FrameLayout implements View.OnFocusChangeListener, View.OnClickListener {
	/**
	 * Counts getUnusedPosion calls since the last successful placement. Because the field is
	 * static, every VerticalLayout instance shares it. The 21st call without a placement throws
	 * IllegalArgumentException.
	 */
	static int attempts;

	public class Item {
		public int mRow;
		public int mType;

		public Item(int type, int row) {
			this.mType = type;
			this.mRow = row;
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View v);
	}

	/**
	 * The grid is getMaxColCount columns wide, and each cell is getNomalWidth by getNomalHeight
	 * pixels with getPadding pixels between cells. Item position i gets its view from creatView
	 * and its span from getSize, with w in columns and h in rows.
	 */
	public interface XAdapter {
		public View creatView(VerticalLayout parent, int position);

		public int getCount();

		public int getMaxColCount();

		public int getNomalHeight();

		public int getNomalWidth();

		public int getPadding();

		public Image.Size getSize(VerticalLayout parent, int pos);
	}

	static {
		attempts = 0;
	}

	private XAdapter adapter;
	Context mContext;
	private View lastFocusedView;
	MetroCursorView_goods mMetroCursorView;

	/**
	 * Holds views in the order they were added, through weak references; getItemView returns null
	 * for an index past the end or for a view already collected.
	 */
	List<WeakReference<View>> mViewList = new ArrayList<WeakReference<View>>();
	AnimatorSet mScaleAnimator;
	/**
	 * Occupancy grid with one boolean[] per row, each getMaxColCount long, where true means the
	 * cell is taken; rows are only appended, by addRow.
	 */
	private List<boolean[]> map = new ArrayList<boolean[]>();

	private OnItemClickListener mOnItemClickListener;

	public VerticalLayout(Context context) {
		super(context);
		mContext = context;
		this.init();
	}

	public VerticalLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.init();
	}

	public void setAdapter(XAdapter ada) {
		this.adapter = ada;
		init();
	}

	public void setOnItemClick(OnItemClickListener ol) {
		mOnItemClickListener = ol;
	}

	/**
	 * Nothing existing is removed here, so reload without clearItems places every item again in
	 * the cells still free. The first item is also made focusable and asked to take focus.
	 */
	private void init() {
		this.setClipChildren(false);
		this.setClipToPadding(false);
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View v = adapter.creatView(this, i);
				Image.Size s = adapter.getSize(this, i);
				addItemView(v, s.w, s.h);
				if (i == 0) {
					v.setFocusable(true);
					v.requestFocus();
				}
			}
		}
	}
	
	public void reload(){
		init();
	}
	
	public View getItemView(int index){
		return index >= mViewList.size() ? null : mViewList.get(index).get();
	}

	public void clearItems() {
		this.removeAllViews();
		mViewList.clear();
		map.clear();
	}

	/**
	 * Scans rows top to bottom and columns left to right for a free cell whose width-by-height
	 * block lies inside maxCol and the existing rows and is entirely free, marks the block taken
	 * and returns (column, row). Example with 4 columns and an empty map: the loop has no rows, so
	 * a row is added and the method recurses; a 2x1 request then returns (0,0) and marks columns 0
	 * and 1 of row 0, while a 2x2 request needs one more row first.
	 */
	public Point getUnusedPosion(int width, int height) {
		attempts++;
		if (attempts > 20) {
			throw new IllegalArgumentException("请求样式为" + width + ":" + height);
		}
		int maxCol = adapter.getMaxColCount();
		int x = 0, y = 0;
		int maxY = map.size();
		for (boolean[] line : map) {
			for (boolean d : line) {
				// Once the block would run past the right edge, the rest of this row is skipped.
				if (x + width <= maxCol) {
					if (y + height <= maxY)// 是否是最后一行
					{
						if (!d) {
							boolean isOk = true;
							for (int i = 0; i < width; i++) {
								for (int j = y; j < y + height; j++) {
									if (y > maxY) {
										addRow();
										return getUnusedPosion(width, height);
									}
									if (map.get(j)[x + i]) {
										isOk = false;
										break;
									}
								}
							}
							if (!isOk) {
							} else {
								for (int m = 0; m < width; m++) {
									for (int j = y; j < y + height; j++) {
										map.get(j)[x + m] = true;
									}
								}
								// Resets the retry budget so that the next placement starts from
								// zero.
								attempts = 0;
								return new Point(x, y);
							}

						} else {
							x++;
						}
					} else {
						addRow();
						return getUnusedPosion(width, height);
					}

				} else {
					break;
				}
			}
			x = 0;
			y++;
		}
		// No existing row had room, so the map grows by one row and the search repeats.
		addRow();
		return getUnusedPosion(width, height);
	}

	private void addRow() {
		map.add(new boolean[adapter.getMaxColCount()]);
	}

	/**
	 * Spans below 1 are raised to 1, and a width wider than the grid is rejected before any cells
	 * are reserved.
	 */
	private View addItemView(View child, int widthScal, int heightScale) {
		if (widthScal > adapter.getMaxColCount()) {
			throw new IllegalArgumentException("超出了宽度的格子数目限制");
		} else if (widthScal < 1) {
			widthScal = 1;
		}
		if (heightScale < 1) {
			heightScale = 1;
		}
		Point p = getUnusedPosion(widthScal, heightScale);
		return addItemView(child, p.x, p.y, widthScal, heightScale);

	}

	/**
	 * Converts a cell position and span to pixels. Example with 100x80 cells and padding 10: a 2x1
	 * item at column 1, row 2 is 210x80 pixels, with leftMargin 120 and topMargin 190.
	 */
	private View addItemView(View child, int x, int y, int w, int h) {
		child.setFocusable(true);
		child.setOnFocusChangeListener(this);
		child.setOnClickListener(this);
		mViewList.add(new WeakReference<View>(child));
		int padding = adapter.getPadding();
		int fix_width = adapter.getNomalWidth();
		int fix_Height = adapter.getNomalHeight();
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(fix_width * w + (w - 1) * padding,
				fix_Height * h + (h - 1) * padding);
		flp.topMargin = (fix_Height + padding) * y + padding;
		flp.leftMargin = (fix_width + padding) * x + padding;
		this.addView(child, flp);

		return child;

	}

	/**
	 * If there is no remembered view, or it refuses focus, children are tried in their current
	 * order through the range overload below.
	 */
	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		boolean result = false;
		if (lastFocusedView != null) {
			result = lastFocusedView.requestFocus(direction, previouslyFocusedRect);
		}
		if (!result) {
			int count = getChildCount();
			return requestChildFocus(direction, previouslyFocusedRect, 0, count);
		}
		return result;
	}

	/**
	 * A forward direction tries children from start up to end; any other direction tries every
	 * child from last to first, without using start and end.
	 */
	private boolean requestChildFocus(int direction, Rect previouslyFocusedRect, int start, int end) {
		final int childCount = getChildCount();

		if ((direction & View.FOCUS_FORWARD) != 0) {
			for (int i = start; i != end; i = i + 1) {
				View child = getChildAt(i);
				if (child.requestFocus(direction, previouslyFocusedRect)) {
					return true;
				}
			}
			return false;
		} else {
			for (int i = childCount - 1; i != -1; i--) {
				View child = getChildAt(i);
				if (child.requestFocus(direction, previouslyFocusedRect)) {
					return true;
				}
			}
			return false;
		}

	}

	@Override
	public void requestChildFocus(View child, View focused) {

		super.requestChildFocus(child, focused);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Ends a running scale animation so that its final values are applied before the next
		// change.
		if (mScaleAnimator != null) {
			mScaleAnimator.end();
		}
		if (mMetroCursorView != null) {
			if (hasFocus) {
				mMetroCursorView.setFocusView(v);
				// With a cursor view attached, the cursor handles the highlight and the scaling
				// branch below is never reached.
				v.setTag(R.integer.tag_view_focused_host_view, mMetroCursorView);
				lastFocusedView = v;
			} else {
				mMetroCursorView.setUnFocusView(v);
			}
			return;
		}
		if (hasFocus) {
			lastFocusedView = v;
			// bringChildToFront draws the enlarged view over its neighbours, but it also changes
			// the child order that the focus fallback walks.
			this.bringChildToFront(v);
			this.invalidate();
			// Scales the focused view from 100% to 110% on both axes over 200 ms; on losing focus
			// the scale is reset straight to 1.
			ObjectAnimator mScaleX = ObjectAnimator.ofFloat(v, "ScaleX", 1f, 1.1f).setDuration(200);
			ObjectAnimator mScaleY = ObjectAnimator.ofFloat(v, "ScaleY", 1f, 1.1f).setDuration(200);
			mScaleAnimator = new AnimatorSet();
			mScaleAnimator.playTogether(mScaleX, mScaleY);
			mScaleAnimator.start();
		} else {
			v.setScaleX(1f);
			v.setScaleY(1f);
		}

	}

	public void setMetroCursorView(MetroCursorView_goods view) {
		mMetroCursorView = view;
	}

	/**
	 * Only key-down events with a D-pad or Tab code set a direction, and every event is passed on
	 * to the superclass afterwards.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int direction = 0;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (event.hasNoModifiers()) {
					direction = View.FOCUS_LEFT;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (event.hasNoModifiers()) {
					direction = View.FOCUS_RIGHT;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				if (event.hasNoModifiers()) {
					direction = View.FOCUS_UP;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (event.hasNoModifiers()) {
					direction = View.FOCUS_DOWN;
				}
				break;
			case KeyEvent.KEYCODE_TAB:
				if (event.hasNoModifiers()) {
					// 没有修饰键按下的情况
					direction = View.FOCUS_FORWARD;
				} else if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
					// shift按下的情况
					direction = View.FOCUS_BACKWARD;
				}
				break;
			}
			if (direction != 0) {
				// 上、下焦点查找
				if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
					View currentFocus = this.findFocus();
					if (currentFocus != null) {
						currentFocus.focusSearch(direction);
					}
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(v);
		}
	}

}
