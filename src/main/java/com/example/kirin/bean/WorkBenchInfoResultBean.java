/*
 * Carries a workbench reply: on top of what BaseResultBean holds, it has one DataBean with this
 * month's figures. Three of those figures are whole numbers and the task ratio is a double.
 * getData() returns null until data is set.
 */
package com.example.kirin.bean;

public class WorkBenchInfoResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int month_rebate;
        private int month_integral;
        private int month_stock_num;
        /**
         * Unlike the int fields above, this one is kept as a double, so a fractional ratio keeps
         * its fraction.
         */
        private double month_task_ratio;

        public int getMonth_rebate() {
            return month_rebate;
        }

        public void setMonth_rebate(int month_rebate) {
            this.month_rebate = month_rebate;
        }

        public int getMonth_integral() {
            return month_integral;
        }

        public void setMonth_integral(int month_integral) {
            this.month_integral = month_integral;
        }

        public int getMonth_stock_num() {
            return month_stock_num;
        }

        public void setMonth_stock_num(int month_stock_num) {
            this.month_stock_num = month_stock_num;
        }

        public double getMonth_task_ratio() {
            return month_task_ratio;
        }

        public void setMonth_task_ratio(double month_task_ratio) {
            this.month_task_ratio = month_task_ratio;
        }
    }
}
