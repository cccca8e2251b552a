// Stand-in for AMap's POI search (served jars don't fit the app; AMap's servers can't be reached): answers a
// page of places laid out around the bound's centre (else the last searched point), named from the keyword or category.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalSearch;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    /** How many places one search finds in all, spread over its pages. */
    private static final int TOTAL = 8;
    private static final int DEFAULT_RADIUS = 1000;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final PoiResult result = new PoiResult(query, search());
        LocalSearch.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, LocalSearch.CODE_OK);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> items = new ArrayList<>();
        LatLonPoint centre;
        int radius;
        if (bound != null) {
            centre = bound.getCenter();
            radius = bound.getRange();
            LocalSearch.remember(centre);
        } else {
            centre = LocalSearch.lastPoint();
            radius = DEFAULT_RADIUS;
        }
        if (centre == null) {
            return items;
        }
        String[] names;
        if (!TextUtils.isEmpty(query.getQueryString())) {
            names = new String[]{query.getQueryString()};
        } else if (!TextUtils.isEmpty(query.getCategory())) {
            names = query.getCategory().split("\\|");
        } else {
            names = new String[]{"地点"};
        }
        int page = Math.max(1, query.getPageNum());
        int from = (page - 1) * query.getPageSize();
        int to = Math.min(TOTAL, from + query.getPageSize());
        for (int i = from; i < to; i++) {
            // Spread on a golden-angle spiral: the n-th place lies n/(TOTAL+1) of the range out.
            double degrees = i * 137.5 % 360;
            int metres = (int) Math.round(radius * (i + 1) / (double) (TOTAL + 1));
            LatLonPoint point = LocalSearch.offset(centre, metres, degrees);
            String title = names[i % names.length] + "(" + (i + 1) + ")";
            String snippet = "中心点" + LocalSearch.direction(degrees) + "方向" + metres + "米";
            items.add(new PoiItem(String.valueOf(i + 1), point, title, snippet));
        }
        return items;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: a keyword, a "|"-separated category list and a city code, paged. */
    public static class Query {
        private String queryString;
        private String category;
        private String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /** A circle to search in: its centre and range in metres. */
    public static class SearchBound {
        private LatLonPoint center;
        private int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
