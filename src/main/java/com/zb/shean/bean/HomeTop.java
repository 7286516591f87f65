/*
 * Server answer whose data holds six lists and two plain strings, Xct and Xct1. LunBo and TuiJian
 * both use TuiJianBean with ID and UrlImg, ReXiao's type adds nothing to it, XiHuan's type adds
 * Title and Money, and ChanPinZhanShi's type extends XiHuanBean unchanged. FenLeis uses its own
 * bean with ID, Title and TuBiao.
 */
package com.zb.shean.bean;

import java.util.List;

public class HomeTop extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * LunBo is typed with TuiJianBean, not a class of its own, so both lists fit code that
         * takes TuiJianBean.
         */
        private List<TuiJianBean> LunBo;
        private List<TuiJianBean> TuiJian;
        private List<ReXiaoBean> ReXiao;
        private List<FenLeisBean> FenLeis;
        private List<XiHuanBean> XiHuan;
        private List<ChanPinZhanShiBean> ChanPinZhanShi;
        /**
         * Xct and Xct1 are single strings, not lists.
         */
        private String Xct;
        private String Xct1;

        public List<TuiJianBean> getLunBo() {
            return LunBo;
        }

        public List<TuiJianBean> getTuiJian() {
            return TuiJian;
        }

        public List<ReXiaoBean> getReXiao() {
            return ReXiao;
        }

        public List<FenLeisBean> getFenLeis() {
            return FenLeis;
        }

        public List<XiHuanBean> getXiHuan() {
            return XiHuan;
        }

        public List<ChanPinZhanShiBean> getChanPinZhanShi() {
            return ChanPinZhanShi;
        }

        public String getXct() {
            return Xct;
        }

        public String getXct1() {
            return Xct1;
        }

        /**
         * ReXiaoBean, XiHuanBean and ChanPinZhanShiBean all extend this class, so a change here
         * reaches all five lists that use them.
         */
        public static class TuiJianBean {
            private String ID;
            private String UrlImg;

            public String getID() {
                return ID;
            }

            public String getUrlImg() {
                return UrlImg;
            }
        }

        public static class ReXiaoBean extends TuiJianBean {
        }

        public static class XiHuanBean extends TuiJianBean {
            private String Title;
            private String Money;

            public String getTitle() {
                return Title;
            }

            public String getMoney() {
                return Money;
            }
        }

        public static class ChanPinZhanShiBean extends XiHuanBean {
        }

        public static class FenLeisBean {
            private String ID;
            private String Title;
            private String TuBiao;

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public String getTuBiao() {
                return TuBiao;
            }
        }
    }
}
