/*
 * Holds a result whose data object wraps one list, dealer_cm_info_vo, read as
 * getData().getDealer_cm_info_vo(); each element type declares no fields, so the list tells only
 * how many entries there are.
 */
package com.example.kirin.bean;

import java.util.List;

public class DealerCmInfoResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DealerCmInfoVoBean> dealer_cm_info_vo;

        public List<DealerCmInfoVoBean> getDealer_cm_info_vo() {
            return dealer_cm_info_vo;
        }

        public void setDealer_cm_info_vo(List<DealerCmInfoVoBean> dealer_cm_info_vo) {
            this.dealer_cm_info_vo = dealer_cm_info_vo;
        }

        public static class DealerCmInfoVoBean {

        }
    }
}
