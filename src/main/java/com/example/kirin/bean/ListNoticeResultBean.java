/*
 * Carries notices in two levels: getData() returns a wrapper whose own getData() returns the list,
 * so a notice is read as getData().getData().get(i). Each notice has a type, a send-time text,
 * content and title.
 */
package com.example.kirin.bean;

import java.util.List;

public class ListNoticeResultBean extends BaseResultBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * notice_type is an int with no range check and defaults to 0, so an unset type reads
             * as type 0.
             */
            private int notice_type;
            /**
             * The send time is kept as display text; the bean never parses it into a date.
             */
            private String send_time_text;
            private String content;
            private String title;

            public int getNotice_type() {
                return notice_type;
            }

            public void setNotice_type(int notice_type) {
                this.notice_type = notice_type;
            }

            public String getSend_time_text() {
                return send_time_text;
            }

            public void setSend_time_text(String send_time_text) {
                this.send_time_text = send_time_text;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
