/*
 * Lets the user pick a place, either by typing a keyword and choosing from AMap POI search results
 * or by tapping the current-location line. Searches go out asynchronously in pages of 10 through
 * query and return to onPoiSearched. onPoiSearched shares keyword, currentPage, isLoadMore and
 * mode with the text watcher and the load-more listener, and falls back from a city search to a
 * nationwide one when a search comes back empty. Relocation is a round trip over EventBus:
 * reLocation posts a request and onUpdate receives the new address. Every exit through back()
 * returns name, typed text, address and coordinates with RESULT_OK.
 */
package com.zz.microanswer.core.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.home.adapter.DestinationAdapter;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.utils.eventbus.Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 选择地点
 */
public class ChooseDestinationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    public static final int TYPE_SEND_LOCATION = 1;
    /**
     * Pipe-separated list of POI categories passed as the type of every query, so results are
     * limited to these kinds of places.
     */
    public static final String CATEGORY =
            "汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    @BindView(R.id.et_input_destination) EditText inputDestination;
    @BindView(R.id.recycler_view_destination) DyRecyclerView recyclerView;
    @BindView(R.id.tv_location) TextView location;
    private DestinationAdapter adapter;
    /**
     * Starts as the destination extra and is replaced by the address of whatever the user picks.
     */
    private String destination = "";//当前地址
    private String cityCode;//城市区号
    private int currentPage = 1;
    private String keyword = "";
    /**
     * Switches to 1 after a city search returns nothing, and back to 0 once any results arrive
     * or a new keyword is searched.
     */
    private int mode = 0; //0: 城市内搜索模式 1: 全国搜索模式
    private boolean isLoadMore = false;
    private int type;
    private double lat,lng;
    private String mName;
    /**
     * False while a relocation request is waiting for its reply.
     */
    private boolean isAllow = true;

    @OnClick(R.id.tv_choose_destination_back) public void destinationBack() {
        finish();
    }

    /**
     * The "poi" extra is whatever text is in the input box, not the picked item's name. mName
     * stays null unless a list item was picked.
     */
    public void back(){
        Intent intent = new Intent();
        intent.putExtra("name",mName);
        intent.putExtra("poi",inputDestination.getText().toString());
        intent.putExtra("destination", destination);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Posts event 12295 to the main activity. Further taps are ignored until onUpdate sets isAllow
     * back to true, so repeated taps post only one request.
     */
    @OnClick(R.id.iv_re_location) public void reLocation(){
        if (isAllow) {
            isAllow = false;
            EventBus.getDefault().post(new Event("main_activity", 12295, true));
        }
    }

    /**
     * Returns the coordinates held in HomeFragment's static lat and lng, not those from the last
     * relocation event, together with the address text shown.
     */
    @OnClick(R.id.tv_location) public void onClick() {
        lat = HomeFragment.lat;
        lng = HomeFragment.lng;
        destination = location.getText().toString();
        back();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_destination);
        ButterKnife.bind(this);
        destination =  getIntent().getStringExtra("destination");
        cityCode = getIntent().getStringExtra("cityCode");
        lat = getIntent().getDoubleExtra("lat",0);
        lng = getIntent().getDoubleExtra("lng",0);
        initView();
    }

    /**
     * Acts only on main_activity events with what 12296, whose obj is a String array of address,
     * latitude and longitude. A coordinate that is not numeric makes Double.parseDouble throw
     * NumberFormatException.
     */
    @Subscribe
    public void onUpdate(Event event) {
        if (event.eventSource.equals("main_activity")) {
            if (event.what == 12296){
                String data[] = (String[]) event.obj;
                lat = Double.parseDouble(data[1]);
                lng  = Double.parseDouble(data[2]);
                location.setText(data[0]);
                isAllow = true;
            }

        }
    }

    private void initView() {
        type = getIntent().getIntExtra("type",-1);
        inputDestination.clearFocus();
        inputDestination.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each new search starts again at page 1 in city mode, replacing the list.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Counts bytes in the platform charset, which is UTF-8 on Android. A single ASCII
                // letter is 1 byte and starts no search, while a single Chinese character is 3
                // bytes and does.
                if (keyword.getBytes().length > 1) {
                    currentPage = 1;
                    isLoadMore = false;
                    mode = 0;
                    query(keyword, cityCode);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        location.setText(destination);
        adapter = new DestinationAdapter();
        adapter.setOnItemClickListener(new DestinationAdapter.OnItemClickListener() {
            @Override public void onItemClick(LatLonPoint latLonPoint,String name, String address) {
                destination = address;
                mName = name;
                lat = latLonPoint.getLatitude();
                lng = latLonPoint.getLongitude();
                back();
            }
        });

        recyclerView.Builder().refreshable(true).layoutManager(new LinearLayoutManager(this))
                .adapter(adapter)
                 .loadDataListener(new OnLoadDataListener() {
                    @Override public void onRefresh() {

                    }

                    // Asks for the next page of the current keyword with the stored cityCode;
                    // onPoiSearched appends the results because isLoadMore is now true.
                    @Override public void onLoadMore() {
                        isLoadMore = true;
                        currentPage++;
                                query(keyword, cityCode);
                    }
                }).buid();
    }


    /**
     * Registers on each resume only when not yet registered. Unregistering happens in onDestroy,
     * so events are still delivered while the activity is paused or stopped.
     */
    @Override protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Searches for the keyword within CATEGORY in the given city. An empty cityCode is what the
     * nationwide fallback passes. The query asks for page currentPage with a page size of 10 and
     * reports back to onPoiSearched.
     */
    private void query(String keyword, String cityCode) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, CATEGORY, cityCode);
        query.setPageSize(10);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // rCode is not read; a null result or a null list ends the call with no change to the
        // list.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        ArrayList<PoiItem> data = poiResult.getPois();
        // For an empty page in city mode, the same keyword is searched again nationwide and mode
        // becomes 1. In mode 1 an empty list shows the no-data view, and a non-empty list just
        // stops load-more. For example, nothing in the city and nothing nationwide ends on the
        // no-data view.
        if (data.size() == 0) {
            if (mode == 0) {
                query(keyword, "");
                mode = 1;
            } else if (mode == 1 && adapter.getAdapterItemCount() == 0) {
                adapter.showNoDataView(this);
            }else if (mode == 1){
                recyclerView.enableLoadMore(false);
            }
        } else {
            if (data.size() != 0) {
                if (isLoadMore) {
                    adapter.addPoiItems(data);
                } else {
                    //有数据，清除没有数据view
                    adapter.showNoDataView(null);
                    adapter.setPoiItems(data);
                }
                // Any results put mode back to 0, so later load-more pages are queried with
                // cityCode again.
                if (mode == 1) {
                    mode = 0;
                }
            }
            // Exactly 10 results keep load-more on; fewer mark the last page.
            if (data.size() < 10) {
                recyclerView.enableLoadMore(false);
            }else {
                recyclerView.enableLoadMore(true);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    /**
     * Matches the registration made in onResume.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key first returns the current selection as the result, then falls through to the
     * default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
