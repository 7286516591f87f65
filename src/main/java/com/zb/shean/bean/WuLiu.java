/*
 * Server answer whose data holds ShipperName, LogisticCode and Traces, a list of entries with
 * AcceptTime and AcceptStation.
 */
package com.zb.shean.bean;

import java.util.List;

public class WuLiu extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These fields keep the capitalised key names and, unlike WxPayData's package1, have no
         * SerializedName annotation, so renaming one would break its match with the key.
         */
        private String ShipperName;
        private String LogisticCode;
        private List<TracesBean> Traces;

        public String getShipperName() {
            return ShipperName;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public List<TracesBean> getTraces() {
            return Traces;
        }

        public static class TracesBean {
            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }
        }
    }
}
