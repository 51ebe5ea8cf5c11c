/*
 * Shows a grid of goods for one filter taken from the launching Intent, and opens a detail screen
 * for the item clicked. onCreate copies the filter, registers this activity as listener on a
 * GoodsListModel and starts the fetch. When the model answers, OnMessageResponse installs an
 * adapter that reads the model's simplegoodsList. Cell sizes come from the screen height reported
 * by BoxUtil and from the density read in onCreate. Back and Escape close the screen.
 */
package cn.com.meldario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.tv.ui.metro.utils.BoxUtil;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.baijiaxing.R;
import com.braneza.baijiaxing.TestActivity;
import com.braneza.ecmobile.model.GoodsListModel;
import com.braneza.ecmobile.protocol.FILTER;
import com.tv.ui.metro.utils.PlayApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.Image;
import com.tv.ui.metro.view.MetroCursorView_goods;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods grid for one filter; the layout gets its adapter only in setGoodsAdapter, which runs when
 * the model answers.
 */
public class GoodsListActivity extends Activity implements
        BusinessResponse {

    private GoodsListModel dataModel;
    private BoxUtil boxUtil;

    /**
     * Filled from the Intent in onCreate and passed to the model's fetch.
     */
    private FILTER filter = new FILTER();

    private TextView good_name;
    private ImageView return_btn;

    /**
     * Read once in onCreate and used later by the adapter's size methods.
     */
    int densityDPI;
    
    public VerticalLayout mMetroLayout;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mylayout);
        
        // The Intent must carry a DisplayItem.Json under "json" whose filter is non-null, or the
        // next line dereferences null.
        DisplayItem.Json data = (DisplayItem.Json) getIntent().getSerializableExtra("json");
        filter.brand_id = data.filter.brand_id;
        filter.category_id = data.filter.category_id;
        filter.keywords = data.filter.keywords;
        filter.sort_by = data.filter.sort_by;
        good_name = (TextView) findViewById(R.id.goods_list_name);
        return_btn = (ImageView) findViewById(R.id.button_return);
        dataModel = new GoodsListModel(this);
        // The listener is registered before the fetch starts, so the answer reaches
        // OnMessageResponse.
        dataModel.addResponseListener(this);
        dataModel.fetchPreSearch(filter);
        // The adapter that reads boxUtil is built only in setGoodsAdapter, so this assignment only
        // has to come before that.
        boxUtil = BoxUtil.getInstance(this);
        
        good_name.setText(getIntent().getStringExtra("name"));

        // Width and height in the adapter branch on this value, though only the height ever
        // changes with it.
        densityDPI = getResources().getDisplayMetrics().densityDpi;

        return_btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                finish();
            }
            
        });
        
        mMetroLayout = (VerticalLayout)findViewById(R.id.metrolayout); 
        // The clicked view's tag is the position set in creatView, used here as an index into the
        // model's list to pick the goods_id sent to TestActivity.
        mMetroLayout.setOnItemClick(new VerticalLayout.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view)
            {
            	Intent it = new Intent(GoodsListActivity.this, TestActivity.class);
            	it.putExtra("good_id", dataModel.simplegoodsList.get((Integer)(view.getTag())).goods_id);
            	GoodsListActivity.this.startActivity(it);
            }
        });
        mMetroLayout.setMetroCursorView((MetroCursorView_goods)findViewById(R.id.metrocursor_goods));
        
        mVerticalScrollView = (SmoothVerticalScrollView) findViewById(R.id.verticalScrollView);
        mVerticalScrollView.setFadingEdgeLength(getResources().getDimensionPixelSize(R.dimen.fading_edge));
        mVerticalScrollView.setSmoothScrollingEnabled(true);
        mVerticalScrollView.setFillViewport(true);
        // Each edge callback only prints a log line and returns false.
        mVerticalScrollView.setDelegate(new SmoothVerticalScrollView.Delegate() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }

            @Override
            public boolean onOutOfTop(int keyCode) {
            	System.out.println("超过了顶部");
                return false;
            }

            @Override
            public boolean onOutOfRight(int keyCode) {
            	System.out.println("超过了右边");
                return false;
            }

            @Override
            public boolean onOutOfLeft(int keyCode) {
            	System.out.println("超过了左边");
                return false;
            }

            @Override
            public boolean onOutOfBottom(int keyCode) {
            	System.out.println("超过了底部");
                return false;
            }
        });
    }
    
	SmoothVerticalScrollView mVerticalScrollView;
	/**
	 * Each call builds a new adapter over the model's current list, so a later response replaces
	 * the grid contents.
	 */
	public void setGoodsAdapter() {
		mMetroLayout.setAdapter(new VerticalLayout.XAdapter() {
		    
			@Override
			public int getPadding() {
				return 10;
			}
			// Density does not change the result: 295 when the screen height is exactly 1080 and
			// 200 when it is 720 or less. Any other height, such as 800, leaves 0.
			@Override
			public int getNomalWidth() {
				int screen_width = 0;
				if (boxUtil.getScreenHeight() == 1080) {
					if (densityDPI <= 120) {
						screen_width = 295;

					} else if (densityDPI <= 160 && densityDPI > 120) {
						screen_width = 295;

					} else if (densityDPI <= 240 && densityDPI > 160) {
						screen_width = 295;

					} else if (densityDPI > 240) {
						screen_width = 295;
					}
				} else if (boxUtil.getScreenHeight() <= 720) {
					if (densityDPI <= 120) {
						screen_width = 200;

					} else if (densityDPI <= 160 && densityDPI > 120) {
						screen_width = 200;
					} else if (densityDPI <= 240 && densityDPI > 160) {
						screen_width = 200;

					} else if (densityDPI > 240) {
						screen_width = 200;
					}
				}
				return screen_width; 
			}
			// At height 1080 the result is 155 unless density is above 240; at 320 dpi it is 200.
			// Heights of 720 or less give 210 at any density, and other heights give 0.
			@Override
			public int getNomalHeight() {
				int screen_height = 0;
				if (boxUtil.getScreenHeight() == 1080) {
					if (densityDPI <= 120) {
						screen_height = 155;

					} else if (densityDPI <= 160 && densityDPI > 120) {
						screen_height = 155;

					} else if (densityDPI <= 240 && densityDPI > 160) {
						screen_height = 155;

					} else if (densityDPI > 240) {
						screen_height = 200;
					}
				} else if (boxUtil.getScreenHeight() <= 720) {
					if (densityDPI <= 120) {
						screen_height = 210;

					} else if (densityDPI <= 160 && densityDPI > 120) {
						screen_height = 210;

					} else if (densityDPI <= 240 && densityDPI > 160) {
						screen_height = 210;

					} else if (densityDPI > 240) {
						screen_height = 210;
					}
				}

				return screen_height;
			}
			@Override
			public int getMaxColCount() {
				// Limits a row to six cells, alongside the spans returned by getSize.
				return 6;
			}
			@Override
			public int getCount() {
				
				// Read when the layout asks, so it follows the list as filled by the model's
				// response.
				return dataModel.simplegoodsList.size() ;
			}
			@Override
			public View creatView(VerticalLayout parent, int postion) {
				// Inflated without a parent; the layout places the view itself.
				View view = LayoutInflater.from(parent.getContext()).inflate(
				        R.layout.goodslist_item, null);
				ImageView imageView = (ImageView) view
				        .findViewById(R.id.goodslist_item_imageview);

				TextView name = (TextView) view.findViewById(R.id.cell_name);
				TextView details = (TextView) view
				        .findViewById(R.id.cell_details);
				
				// Stores the position so the click listener in onCreate can find the goods entry.
				view.setTag(postion);
		        if(postion < dataModel.simplegoodsList.size()) {
		        	imageLoader.displayImage(dataModel.simplegoodsList.get(postion).img.small, imageView, PlayApp.options);
		        }

				name.setText(dataModel.simplegoodsList.get(postion).name);
				details.setText(dataModel.simplegoodsList.get(postion).goods_brief);

				
				return view;
			}
			// 在这里，可以对某些指定的Item进行定制。
			@Override
			public Image.Size getSize(VerticalLayout parent, int postion) {				
				// Every cell spans 3 in width; h is 2 at height 1080 and 1 at 720 or less, and
				// other heights leave h unset.
				Image.Size s = new Image.Size();
                s.w = 3;
				if (boxUtil.getScreenHeight() == 1080) {
					s.h = 2;							
				}else if (boxUtil.getScreenHeight() <= 720) {
	                s.h = 1;
				}
				return s;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both Back and Escape finish the activity. Every case, including the default, returns
		// false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            finish();
			break;

		case KeyEvent.KEYCODE_ESCAPE:
            finish();
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * The url, JSON and status are ignored; any response from the model triggers a full adapter
	 * rebuild.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
	    
	    setGoodsAdapter();
	}

}
