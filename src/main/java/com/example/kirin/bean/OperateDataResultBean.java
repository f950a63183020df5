/*
 * Holds month and quarter task figures under getData(): for each period a ratio, a completed count
 * and a target count.
 */
package com.example.kirin.bean;

public class OperateDataResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each ratio is stored as given, not computed from its counts: with month_complete_task 3
         * and month_task 4, month_ratio is whatever was set, not 0.75 by this code, and nothing
         * checks that they agree.
         */
        private double month_ratio;
        private int month_complete_task;
        /**
         * Task counts are ints defaulting to 0; a caller dividing a completed count by its target
         * itself must handle 0, since int division by 0 throws ArithmeticException.
         */
        private int month_task;
        private double quarter_ratio;
        private int quarter_complete_task;
        private int quarter_task;

        public double getMonth_ratio() {
            return month_ratio;
        }

        public void setMonth_ratio(double month_ratio) {
            this.month_ratio = month_ratio;
        }

        public int getMonth_complete_task() {
            return month_complete_task;
        }

        public void setMonth_complete_task(int month_complete_task) {
            this.month_complete_task = month_complete_task;
        }

        public int getMonth_task() {
            return month_task;
        }

        public void setMonth_task(int month_task) {
            this.month_task = month_task;
        }

        public double getQuarter_ratio() {
            return quarter_ratio;
        }

        public void setQuarter_ratio(double quarter_ratio) {
            this.quarter_ratio = quarter_ratio;
        }

        public int getQuarter_complete_task() {
            return quarter_complete_task;
        }

        public void setQuarter_complete_task(int quarter_complete_task) {
            this.quarter_complete_task = quarter_complete_task;
        }

        public int getQuarter_task() {
            return quarter_task;
        }

        public void setQuarter_task(int quarter_task) {
            this.quarter_task = quarter_task;
        }
    }
}
