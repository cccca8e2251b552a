/*
 * Response bean for merchant lists; each merchant has an id, name, address, cover image, link, and
 * coordinates, score and price, all kept as strings.
 */
package com.zz.microanswer.core.message;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class MerchatBean extends ResultBean<MerchatBean> {
    public ArrayList<Merchant> merchants;

    public static class Merchant {
        public String address;
        public String merchantId;
        public String lng;
        public String merchantName;
        public String coverImage;
        public String url;
        public String avgScore;
        public String avgPrice;
        public String lat;
    }
}
